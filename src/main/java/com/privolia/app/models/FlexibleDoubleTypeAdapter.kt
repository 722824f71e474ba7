/*
 * Streaming Gson adapter that reads loosely typed doubles. It accepts numbers, numeric strings and
 * booleans, and maps null or unparseable input to 0.0.
 */
package com.privolia.app.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class FlexibleDoubleTypeAdapter : TypeAdapter<Double>() {
    override fun read(reader: JsonReader): Double {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                0.0
            }
            JsonToken.BOOLEAN -> {
                if (reader.nextBoolean()) 1.0 else 0.0
            }
            // nextString also returns the raw text of a NUMBER token, so numbers and numeric
            // strings share one parsing path.
            JsonToken.NUMBER, JsonToken.STRING -> {
                val raw = reader.nextString().trim()
                // Blank text, or any text containing "null", short-circuits to 0.0 before parsing.
                if (raw.isBlank() || raw.contains("null")) return 0.0
                try {
                    raw.toDoubleOrNull() ?: 0.0
                } catch (_: Exception) {
                    0.0
                }
            }
            else -> {
                // Arrays and objects are skipped whole and read as 0.0.
                reader.skipValue()
                0.0
            }
        }
    }

    override fun write(writer: JsonWriter, value: Double?) {
        // A null Double is written as 0.0.
        writer.value(value ?: 0.0)
    }
}
