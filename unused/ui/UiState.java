/*
 * Fixed set of screen states for the chat view. Loading, Error, Upgrade and Ready carry no data,
 * and each is used through one shared instance. Message carries one streamed completion chunk and
 * is compared by that chunk.
 */
package ui;

import mi.CompletionChunk;

public abstract class UiState {

    public static final class Loading extends UiState {
        public static final Loading instance = new Loading();
    }

    public static final class Error extends UiState {
        public static final Error instance = new Error();
    }

    public static final class Upgrade extends UiState {
        public static final Upgrade instance = new Upgrade();
    }

    public static final class Ready extends UiState {
        public static final Ready instance = new Ready();
    }

    public static final class Message extends UiState {
        public final CompletionChunk completionChunk;

        public Message(CompletionChunk completionChunk) {
            super();
            lf.k_2.f(completionChunk, "completionChunk");
            this.completionChunk = completionChunk;
        }

        /**
         * Equality and hashCode both depend only on completionChunk, so two Message objects with
         * equal chunks act as the same key.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Message)) {
                return false;
            }
            if (!lf.k_2.a(this.completionChunk, ((Message) obj).completionChunk)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.completionChunk.hashCode();
        }

        @Override
        public final String toString() {
            return "Message(completionChunk=" + this.completionChunk + ")";
        }
    }
}
