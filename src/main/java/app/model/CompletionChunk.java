/*
 * Carries one piece of a completion: a required id, an optional content and role, and a creation
 * time. Equality and hashing treat a null content or role as a value of its own.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionChunk {
    public final String id;
    public final String content;
    public final String role;
    public final long createdAt;

    /**
     * Only id is checked here, so content and role may be null.
     */
    public CompletionChunk(long createdAt, String id, String content, String role) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.content = content;
        this.role = role;
        this.createdAt = createdAt;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletionChunk)) {
            return false;
        }
        CompletionChunk completionChunk = (CompletionChunk) o;
        if (!Intrinsics.areEqual(this.id, completionChunk.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, completionChunk.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.role, completionChunk.role)) {
            return false;
        }
        return this.createdAt == completionChunk.createdAt;
    }

    public final int hashCode() {
        // A null content or role adds 0 to the fold, so a chunk that has only an id and a time
        // still hashes without throwing.
        return Long.hashCode(this.createdAt) + ((this.id.hashCode() * 31 + (this.content == null ? 0 : this.content.hashCode())) * 31 + (this.role == null ? 0 : this.role.hashCode())) * 31;
    }

    public final String toString() {
        return "CompletionChunk(id=" + this.id + ", content=" + this.content + ", role=" + this.role + ", createdAt=" + this.createdAt + ')';
    }
}
