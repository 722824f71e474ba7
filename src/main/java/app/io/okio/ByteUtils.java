/*
 * Byte helpers that read through linked h0_2 nodes, taking data from each node's alpha between its
 * beta and gamma and following b when one runs out. They provide a region comparison, a line
 * reader that removes its terminator, and a trie walk that finds which encoded option the buffer
 * starts with.
 */
package app.io.okio;

import kotlin.text.Charsets;

import n6.b0_2;
import n6.g_2;
import n6.h0_2;

public abstract class ByteUtils {
    /**
     * The sixteen ASCII bytes of "0123456789abcdef", so HEX_DIGITS[10] is the byte for 'a'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        bytes.getClass();
        HEX_DIGITS = bytes;
    }

    /**
     * Compares bytes[1] through bytes[byteCount - 1] with the data starting at pos, hopping nodes
     * whenever pos reaches limit; a byteCount of 0 or 1 returns true without reading.
     */
    public static final boolean regionMatches(h0_2 segment, int pos, byte[] bytes, int byteCount) {
        int limit = segment.gamma;
        byte[] data = segment.alpha;
        for (int index = 1; index < byteCount; index++) {
            if (pos == limit) {
                h0_2 nextSegment = segment.b;
                nextSegment.getClass();
                segment = nextSegment;
                data = nextSegment.alpha;
                pos = nextSegment.beta;
                limit = nextSegment.gamma;
            }
            if (data[pos] != bytes[index]) {
                return false;
            }
            pos++;
        }
        return true;
    }

    /**
     * With newlineIndex 0 the byte-13 check is skipped, K gets 0 and one byte is skipped;
     * otherwise a byte 13 at newlineIndex - 1 sends lastIndex to K and skips two bytes instead of
     * one.
     */
    public static final String readLineValue(g_2 buffer, long newlineIndex) {
        if (newlineIndex > 0) {
            long lastIndex = newlineIndex - 1;
            // a carriage return before the newline is dropped as well
            if (buffer.D(lastIndex) == 13) {
                String line = buffer.K(lastIndex, Charsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }
        String line2 = buffer.K(newlineIndex, Charsets.UTF_8);
        buffer.skip(1L);
        return line2;
    }

    /**
     * Each trie node is a size at trie[cursor] and a match value at trie[cursor + 1], where -1
     * means no option ends there. A mismatch returns the last match seen, and running out of input
     * returns that match too, or -2 when reportTruncated is set, as does an empty buffer.
     */
    public static final int selectIndex(g_2 buffer, b0_2 options, boolean reportTruncated) {
        options.getClass();
        h0_2 head = buffer.alpha;
        if (head == null) {
            return reportTruncated ? -2 : -1;
        }
        byte[] data = head.alpha;
        int pos = head.beta;
        int limit = head.gamma;
        int[] trie = options.delta;
        h0_2 segment = head;
        int bestMatch = -1;
        int cursor = 0;
        walk:
        while (true) {
            int matchPos = cursor + 1;
            int nodeSize = trie[cursor];
            cursor += 2;
            int nodeMatch = trie[matchPos];
            if (nodeMatch != -1) {
                bestMatch = nodeMatch;
            }
            if (segment == null) {
                break;
            }
            int nextPos;
            int next;
            if (nodeSize < 0) {
                // a run of bytes that must all match in order
                int runEnd = -nodeSize + cursor;
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 0xff;
                    int nextCursor = cursor + 1;
                    if (value != trie[cursor]) {
                        return bestMatch;
                    }
                    boolean runDone = nextCursor == runEnd;
                    if (nextPos == limit) {
                        segment.getClass();
                        segment = segment.b;
                        segment.getClass();
                        nextPos = segment.beta;
                        data = segment.alpha;
                        limit = segment.gamma;
                        // Returning to head means every byte was read; a run cut short there ends
                        // the walk, while a finished run clears segment so the next pass records
                        // its match and stops.
                        if (segment == head) {
                            if (!runDone) {
                                break walk;
                            }
                            segment = null;
                        }
                    }
                    if (runDone) {
                        next = trie[nextCursor];
                        break;
                    }
                    pos = nextPos;
                    cursor = nextCursor;
                }
            } else {
                // a list of alternative bytes followed by their targets
                nextPos = pos + 1;
                int value = data[pos] & 0xff;
                int choicesEnd = cursor + nodeSize;
                while (true) {
                    if (cursor == choicesEnd) {
                        return bestMatch;
                    }
                    if (value == trie[cursor]) {
                        // Targets sit nodeSize slots after their bytes; with two choices at
                        // trie[2] and trie[3], the targets are trie[4] and trie[5].
                        next = trie[cursor + nodeSize];
                        if (nextPos == limit) {
                            segment = segment.b;
                            segment.getClass();
                            nextPos = segment.beta;
                            data = segment.alpha;
                            limit = segment.gamma;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    cursor++;
                }
            }
            // A non-negative target is the final result; a negative one is the negated cursor of
            // the next node.
            if (next >= 0) {
                return next;
            }
            cursor = -next;
            pos = nextPos;
        }
        if (reportTruncated) {
            return -2;
        }
        return bestMatch;
    }
}
