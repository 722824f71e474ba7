/*
 * Streaming Gson adapter that reads loosely typed booleans, mapping null, non-integer numbers,
 * unknown strings and arrays or objects to false.
 */
package com.privolia.app.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale

class FlexibleBooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun read(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                false
            }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            // A value that nextInt cannot read, such as 1.5, is skipped and read as false.
            JsonToken.NUMBER -> try { reader.nextInt() != 0 } catch (_: Exception) { reader.skipValue(); false }
            // This word list is narrower than optBoolean's; "active" and "enabled" read as false
            // here.
            JsonToken.STRING -> when (reader.nextString().trim().lowercase(Locale.ROOT)) {
                "true", "1", "yes", "on" -> true
                else -> false
            }
            else -> {
                // Arrays and objects are consumed whole so that the reader stays positioned on the
                // next value.
                reader.skipValue()
                false
            }
        }
    }

    override fun write(writer: JsonWriter, value: Boolean?) {
        // A null Boolean is written as false, never as JSON null.
        writer.value(value ?: false)
    }
}
