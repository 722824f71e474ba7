/*
 * Immutable pair of long offsets, start and end, set once at construction.
 */
package app.io.okio;

public final class ByteRange {
    public final long end;
    public final long start;

    public ByteRange(long start, long end, int count) {
        this.start = start;
        this.end = end;
    }
}
