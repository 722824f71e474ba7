/*
 * Holds the server's requested wait before the next log request, and reads it from a JSON response
 * body.
 */
package app.log.model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Scans the top-level object's fields in order, skipping all others, and returns on the first
     * nextRequestWaitMillis, read either as a number or as a numeric string. For example,
     * {"a":1,"nextRequestWaitMillis":"500"} gives 500, and no fields after it are read. A missing
     * field throws IOException, and a non-numeric string makes Long.parseLong throw. Closing the
     * JsonReader in finally also closes the given reader on every path.
     */
    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        final JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    return new LogResponse(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogResponse) {
            return this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the two halves of the long with XOR, then XORs with 1000003; a wait of 0 hashes to
        // 1000003.
        long nextRequestWaitMillis = this.nextRequestWaitMillis;
        return (int)(nextRequestWaitMillis ^ nextRequestWaitMillis >>> 32) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LogResponse{nextRequestWaitMillis=");
        sb.append(this.nextRequestWaitMillis);
        sb.append("}");
        return sb.toString();
    }
}
