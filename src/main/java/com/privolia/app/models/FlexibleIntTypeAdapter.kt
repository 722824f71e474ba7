/*
 * Gson adapter that reads an Int from numbers, numeric strings, booleans or null, giving 0 for
 * anything it cannot parse. It writes null back out as 0.
 */
package com.privolia.app.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class FlexibleIntTypeAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) out.value(0L) else out.value(value.toLong())
    }

    override fun read(reader: JsonReader): Int? {
        return when (reader.peek()) {
            JsonToken.NUMBER, JsonToken.STRING -> {
                val str = reader.nextString().trim()
                if (str.isBlank() || str.contains("null")) 0 else try {
                    val d = str.toDoubleOrNull()
                    // Parsing as a double first lets decimals round. rint rounds half to even, so
                    // "2.5" gives 2 and "3.5" gives 4. Out-of-range values clamp to Int.MAX_VALUE
                    // or Int.MIN_VALUE through toInt.
                    if (d != null) Math.rint(d).toInt() else (str.toIntOrNull() ?: 0)
                } catch (_: Exception) {
                    0
                }
            }

            JsonToken.BOOLEAN -> if (reader.nextBoolean()) 1 else 0
            JsonToken.NULL -> {
                reader.nextNull()
                0
            }

            else -> {
                reader.skipValue()
                0
            }
        }
    }
}
