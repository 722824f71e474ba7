/*
 * Provides one shared Logger tagged Privolia, whose two methods write fixed info and error lines.
 */
package logs

import android.util.Log

object AppLog {
    val logger = Logger("Privolia")

    class Logger(private val tag: String) {
        fun info() {
            Log.i(tag, "ok")
        }

        fun error() {
            Log.e(tag, "failed")
        }
    }
}
