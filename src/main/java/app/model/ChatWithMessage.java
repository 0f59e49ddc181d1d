/*
 * Pairs a chat's id and title with a last message text and a timestamp. Both strings must be
 * non-null, and equality and hashing cover all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ChatWithMessage {
    public final long chatId;
    public final String title;
    public final String lastMessage;
    public final long timestamp;

    /**
     * Both strings come first and the two longs last, unlike the field order. A null title or
     * lastMessage throws.
     */
    public ChatWithMessage(String title, String lastMessage, long chatId, long timestamp) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(lastMessage, "lastMessage");
        this.chatId = chatId;
        this.title = title;
        this.lastMessage = lastMessage;
        this.timestamp = timestamp;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatWithMessage)) {
            return false;
        }
        ChatWithMessage chatWithMessage = (ChatWithMessage) o;
        if (this.chatId != chatWithMessage.chatId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, chatWithMessage.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMessage, chatWithMessage.lastMessage)) {
            return false;
        }
        return this.timestamp == chatWithMessage.timestamp;
    }

    /**
     * Uses the same fold with multiplier 31 over chatId, title, lastMessage and timestamp, in that
     * order, so equal objects give equal hashes.
     */
    public final int hashCode() {
        return Long.hashCode(this.timestamp) + ((Long.hashCode(this.chatId) * 31 + this.title.hashCode()) * 31 + this.lastMessage.hashCode()) * 31;
    }

    public final String toString() {
        return "ChatWithMessage(chatId=" + this.chatId + ", title=" + this.title + ", lastMessage=" + this.lastMessage + ", timestamp=" + this.timestamp + ')';
    }
}
