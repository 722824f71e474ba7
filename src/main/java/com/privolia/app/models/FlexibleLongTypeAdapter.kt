/*
 * Gson adapter that reads a Long from numbers, numeric strings, booleans or null, giving 0 for
 * anything it cannot parse. It writes null back out as 0.
 */
package com.privolia.app.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class FlexibleLongTypeAdapter : TypeAdapter<Long>() {
    override fun write(out: JsonWriter, value: Long?) {
        if (value == null) out.value(0L) else out.value(value)
    }

    override fun read(reader: JsonReader): Long? {
        return when (reader.peek()) {
            JsonToken.NUMBER, JsonToken.STRING -> {
                val str = reader.nextString().trim()
                if (str.isBlank() || str.contains("null")) 0L else try {
                    val d = str.toDoubleOrNull()
                    // The exact long parse comes first, so 9007199254740993 keeps digits a double
                    // would lose. Only decimals fall back to rint, so "7.5" gives 8.
                    str.toLongOrNull() ?: if (d != null) Math.rint(d).toLong() else 0L
                } catch (_: Exception) {
                    0L
                }
            }

            JsonToken.BOOLEAN -> if (reader.nextBoolean()) 1L else 0L
            JsonToken.NULL -> {
                reader.nextNull()
                0L
            }

            else -> {
                reader.skipValue()
                0L
            }
        }
    }
}
