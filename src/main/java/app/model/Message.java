/*
 * Records a message's text and role, its owning chat and branch, and its creation time under a
 * string id. All three strings must be non-null. copy rebuilds a message from a bitmask that picks
 * which fields come from the source, and equals and hashCode cover all six fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
    public final String messageId;
    public final long chatId;
    public final String content;
    public final String role;
    public final long branchId;
    public final long createdAt;

    /**
     * Parameters run strings first (id, content, role), then chatId, branchId and createdAt.
     */
    public Message(String messageId, String content, String role, long chatId, long branchId, long createdAt) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(role, "role");
        this.messageId = messageId;
        this.chatId = chatId;
        this.content = content;
        this.role = role;
        this.branchId = branchId;
        this.createdAt = createdAt;
    }

    /**
     * Each set bit in i keeps the source field: 1 id, 2 chat, 4 content, 8 role, 16 branch, 32
     * time. A clear bit takes newMessageId, newContent or 0 for the longs. For example, i = 62
     * changes only the id, and i = 59 replaces only the content. Role has no replacement value, so
     * bit 8 must be set or the null check throws.
     */
    public static Message copy(Message message, String newMessageId, String newContent, int i) {
        String messageId = (i & 1) != 0 ? message.messageId : newMessageId;
        long chatId = (i & 2) != 0 ? message.chatId : 0L;
        String content = (i & 4) != 0 ? message.content : newContent;
        String role = (i & 8) != 0 ? message.role : null;
        long branchId = (i & 16) != 0 ? message.branchId : 0L;
        long createdAt = (i & 32) != 0 ? message.createdAt : 0L;
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(role, "role");
        return new Message(messageId, content, role, chatId, branchId, createdAt);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Message)) {
            return false;
        }
        Message message = (Message) o;
        if (!Intrinsics.areEqual(this.messageId, message.messageId)) {
            return false;
        }
        if (this.chatId != message.chatId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, message.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.role, message.role)) {
            return false;
        }
        if (this.branchId != message.branchId) {
            return false;
        }
        return this.createdAt == message.createdAt;
    }

    public final int hashCode() {
        return Long.hashCode(this.createdAt) + ((((this.messageId.hashCode() * 31 + Long.hashCode(this.chatId)) * 31 + this.content.hashCode()) * 31 + this.role.hashCode()) * 31 + Long.hashCode(this.branchId)) * 31;
    }

    public final String toString() {
        return "Message(messageId=" + this.messageId + ", chatId=" + this.chatId + ", content=" + this.content + ", role=" + this.role + ", branchId=" + this.branchId + ", createdAt=" + this.createdAt + ')';
    }
}
