/*
 * Enforces that a wrapped Source yields exactly length bytes, counting them in bytesRead across
 * calls. In strict mode each read is capped to what is left and returns -1 once length is reached.
 * Otherwise reads pass straight through and an overrun is only detected afterwards. Ending early
 * or reading past length throws an IOException, after any surplus bytes are trimmed from the
 * buffer.
 */
package app.io.okio;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.ForwardingSource;

public final class FixedLengthSource extends ForwardingSource {
    public long bytesRead;
    public final long length;
    public final boolean strict;

    public FixedLengthSource(Source source, long length, boolean strict) {
        super(source);
        this.length = length;
        this.strict = strict;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) {
        try {
            buffer.getClass();
            long alreadyRead = this.bytesRead;
            long expected = this.length;
            long toRead = 0;
            // Once bytesRead exceeds length, toRead stays 0.
            if (alreadyRead <= expected) {
                if (this.strict) {
                    long remaining = expected - alreadyRead;
                    if (remaining == 0) {
                        return -1L;
                    }
                    toRead = Math.min(byteCount, remaining);
                } else {
                    toRead = byteCount;
                }
            }
            long read = super.read(buffer, toRead);
            if (read != -1) {
                this.bytesRead += read;
            }
            long total = this.bytesRead;
            if (total < expected && read == -1 || total > expected) {
                if (read > 0 && total > expected) {
                    // keep only the bytes up to the expected length in the buffer
                    long newSize = buffer.size() - (this.bytesRead - expected);
                    Buffer tail = new Buffer();
                    tail.writeAll(buffer);
                    buffer.write(tail, newSize);
                    tail.clear();
                }
                throw new IOException("expected " + expected + " bytes but got " + this.bytesRead);
            }
            return read;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
