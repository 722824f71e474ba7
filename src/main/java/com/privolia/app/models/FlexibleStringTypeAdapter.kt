/*
 * Gson adapter that reads a nullable String leniently. Strings and numbers are trimmed and kept
 * unless blank, "{}" or containing "[object Object]", and booleans become "true" or "false". An
 * object is searched for URL-like fields. Writing passes the value through unchanged, null
 * included.
 */
package com.privolia.app.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class FlexibleStringTypeAdapter : TypeAdapter<String?>() {
    private fun readClean(value: String?): String? {
        // Null or blank input returns null before the placeholder checks run.
        val cleaned = value?.trim()?.takeIf { it.isNotBlank() } ?: return null
        return cleaned
            .takeIf { it != "{}" && !it.contains("[object Object]") }
    }

    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): String? {
        return when (reader.peek()) {
            JsonToken.STRING, JsonToken.NUMBER -> readClean(reader.nextString())
            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            JsonToken.BEGIN_OBJECT -> {
                var found: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "imageUrl", "src", "url", "href", "link", "value", "lottieUrl" -> {
                            // The recursive read lets a nested object yield its own URL field.
                            // Later non-blank matches overwrite earlier ones, so
                            // {"src":"a","url":"b"} yields "b".
                            val next = read(reader)
                            if (!next.isNullOrBlank()) {
                                found = next
                            }
                        }

                        else -> reader.skipValue()
                    }
                }
                // endObject is reached only after every member is consumed or skipped, leaving the
                // reader just past the object.
                reader.endObject()
                readClean(found)
            }

            else -> {
                reader.skipValue()
                null
            }
        }
    }
}
