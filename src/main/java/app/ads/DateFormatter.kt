package app.ads

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The timestamp forms that parseTimestamp tries, in order, after a plain number. */
@JvmField
val patterns: List<String> = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

/**
 * Epoch milliseconds of a timestamp: a number (seconds below 10^12, else milliseconds) or one of
 * the patterns, read as UTC when it has no zone; null when blank or unparsable.
 */
fun parseTimestamp(value: String?): Long? {
    val text = value?.trim().orEmpty()
    if (text.isEmpty()) return null
    text.toLongOrNull()?.let { return if (it < 1_000_000_000_000L) it * 1000 else it }
    for (pattern in patterns) {
        val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC"); isLenient = false }
        runCatching { format.parse(text)?.time }.getOrNull()?.let { return it }
    }
    return null
}
