package app.util

import app.ads.parseTimestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A transaction timestamp in local time, such as "05 Mar 2025, 02:30 PM"; an unparsable value is
 * shown as stored.
 */
fun formatTimestamp(value: String?): String {
    val millis = parseTimestamp(value) ?: return value.orEmpty()
    return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(millis))
}
