/*
 * Gson adapter that reads a Float from numbers, numeric strings, booleans or null, giving 0 for
 * anything it cannot use instead of throwing. It writes null back out as 0.
 */
package com.privolia.app.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class FlexibleFloatTypeAdapter : TypeAdapter<Float>() {
    override fun write(out: JsonWriter, value: Float?) {
        if (value == null) out.value(0.0f) else out.value(value)
    }

    override fun read(reader: JsonReader): Float? {
        return when (reader.peek()) {
            JsonToken.NUMBER, JsonToken.STRING -> {
                val str = reader.nextString().trim()
                // Blank text or text containing "null" gives 0; otherwise toFloatOrNull parses it,
                // so "3.5" gives 3.5f and "abc" gives 0f.
                if (str.isBlank() || str.contains("null")) 0f else try {
                    str.toFloatOrNull() ?: 0f
                } catch (_: Exception) {
                    0f
                }
            }

            JsonToken.BOOLEAN -> if (reader.nextBoolean()) 1f else 0f
            JsonToken.NULL -> {
                reader.nextNull()
                0f
            }

            else -> {
                reader.skipValue()
                0f
            }
        }
    }
}
