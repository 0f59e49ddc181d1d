/*
 * Byte-buffer helpers: matching buffered bytes against a set of options encoded as a flat int
 * trie, cutting one line of text off the front, and a table of lower-case hex digit bytes. The
 * buffer's data is a circular list of segments starting at buffer.c; each segment is read through
 * its a array from position b up to limit c and links to the next through f, and arriving back at
 * the head means the data has ended.
 */
package app.buffer;

import java.io.EOFException;

import lf.k_2;

import tg.b_2;
import tg.o_2;
import tg.s_2;

public final class BufferKt {
    /**
     * Index 0 to 15 gives the byte of that hex digit, so HEX_DIGITS[11] is the byte for 'b'.
     */
    public static final byte[] HEX_DIGITS;

    /**
     * Walks the trie of the given options over the buffered bytes and returns the index of the
     * longest matching option, -1 if none matches, or -2 if the data ran out while a longer
     * option could still match and {@code selectTruncated} is set.
     */
    public static final int selectFromOptions(b_2 buffer, o_2 options, boolean selectTruncated) {
        k_2.f(buffer, "<this>");
        k_2.f(options, "options");
        s_2 head = buffer.c;
        int truncated = -2;
        // An empty buffer matches nothing, but with selectTruncated set it reports -2, because any
        // option could still follow.
        if (head == null) {
            return !selectTruncated ? -1 : truncated;
        }
        int pos = head.b;
        int limit = head.c;
        byte[] data = head.a;
        s_2 segment = head;
        int prefixIndex = -1;
        int triePos = 0;
        // Each trie node starts with two ints: a scan or select header, then the index of the
        // option that ends at this node, or -1. A header below zero marks a scan node of that many
        // bytes; any other header marks a select node with that many candidate bytes.
        navigate:
        while (true) {
            int nextTriePos = triePos + 1;
            int[] trie = options.d_4;
            int scanOrSelect = trie[triePos];
            int cursor = nextTriePos + 1;
            int possiblePrefixIndex = trie[nextTriePos];
            // Remembers the longest option completed so far; it is returned when a later byte
            // fails to match.
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan node: a run of bytes that must all match.
                int scanEnd = scanOrSelect * -1 + cursor;
                while (true) {
                    nextPos = pos + 1;
                    int currentByte = data[pos] & 0xff;
                    int nextCursor = cursor + 1;
                    if (currentByte != trie[cursor]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextCursor == scanEnd;
                    if (nextPos == limit) {
                        k_2.c(segment);
                        segment = segment.f;
                        k_2.c(segment);
                        nextPos = segment.b;
                        limit = segment.c;
                        data = segment.a;
                        // Arriving back at the head means the data is used up: an unfinished run
                        // stops the walk as truncated, while a finished run sets segment to null,
                        // so the next node can still return a result or else ends the walk as
                        // truncated.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextCursor];
                        break;
                    }
                    pos = nextPos;
                    cursor = nextCursor;
                }
            } else {
                // Select node: one of several possible next bytes.
                nextPos = pos + 1;
                int currentByte = data[pos] & 0xff;
                // For a header of 2 at position t, the candidate bytes are trie[t+2] and
                // trie[t+3], their next steps are trie[t+4] and trie[t+5], and selectEnd is t+4; a
                // byte that matches neither returns the last prefix.
                int selectEnd = cursor + scanOrSelect;
                while (true) {
                    if (cursor == selectEnd) {
                        return prefixIndex;
                    }
                    if (currentByte == trie[cursor]) {
                        nextStep = trie[cursor + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.f;
                            k_2.c(segment);
                            nextPos = segment.b;
                            limit = segment.c;
                            data = segment.a;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    cursor++;
                }
            }
            // A non-negative step is the index of the matched option; a negative step is the trie
            // position of the next node, negated.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached when the data ends partway through the trie: -2 signals that more bytes are
        // needed, otherwise the longest complete option seen is returned.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }

    public static final String readUtf8Line(b_2 buffer, long newline) throws EOFException {
        k_2.f(buffer, "<this>");
        // newline is the index of the '\n' byte. When the byte before it is 13, a carriage return,
        // that byte is left out of the line and both terminator bytes are skipped: for ab\r\n,
        // newline is 3, E is passed 2 and skip removes 2. A newline of 0 bypasses the check, so
        // index -1 is never read.
        if (newline > 0 && buffer.e(newline - 1) == 13) {
            // The line ends with "\r\n".
            String line = buffer.E(newline - 1, tf.a_2.b);
            buffer.skip(2L);
            return line;
        }
        // With a bare '\n' ending, E is passed the newline index itself and only one terminator
        // byte is skipped.
        String line = buffer.E(newline, tf.a_2.b);
        buffer.skip(1L);
        return line;
    }

    static {
        byte[] bytes = "0123456789abcdef".getBytes(tf.a_2.b);
        k_2.e(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }
}
