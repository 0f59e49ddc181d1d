/*
 * Holds a chat's id, title, creation time and top-level branch id as final fields. equals,
 * hashCode and toString all read those four fields, and withTitle builds a renamed copy instead of
 * changing the original.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Chat {
    public final long chatId;
    public final String title;
    public final long createdAt;
    public final long topLevelBranchId;

    /**
     * The argument order differs from the field order, with title last, so positional calls pass
     * chatId, createdAt, topLevelBranchId and then title.
     */
    public Chat(long chatId, long createdAt, long topLevelBranchId, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.chatId = chatId;
        this.title = title;
        this.createdAt = createdAt;
        this.topLevelBranchId = topLevelBranchId;
    }

    /**
     * Keeps the id, creation time and branch id of the given chat and swaps only the title. A null
     * title throws before the new chat is built.
     */
    public static Chat withTitle(Chat chat, String title) {
        long chatId = chat.chatId;
        long createdAt = chat.createdAt;
        long topLevelBranchId = chat.topLevelBranchId;
        Intrinsics.checkNotNullParameter(title, "title");
        return new Chat(chatId, createdAt, topLevelBranchId, title);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Chat)) {
            return false;
        }
        Chat chat = (Chat) o;
        if (this.chatId != chat.chatId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, chat.title)) {
            return false;
        }
        if (this.createdAt != chat.createdAt) {
            return false;
        }
        return this.topLevelBranchId == chat.topLevelBranchId;
    }

    /**
     * Folds the fields in declaration order with multiplier 31. For chatId 1, title "a" (hash 97),
     * createdAt 2 and branch 3, this gives ((1*31+97)*31+2)*31+3 = 123073.
     */
    public final int hashCode() {
        return Long.hashCode(this.topLevelBranchId) + ((Long.hashCode(this.chatId) * 31 + this.title.hashCode()) * 31 + Long.hashCode(this.createdAt)) * 31;
    }

    public final String toString() {
        return "Chat(chatId=" + this.chatId + ", title=" + this.title + ", createdAt=" + this.createdAt + ", topLevelBranchId=" + this.topLevelBranchId + ')';
    }
}
