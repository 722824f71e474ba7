package logging

import android.util.Log

/** Debug log of the values given. */
class Logger {
    companion object {
        @JvmStatic
        fun log(vararg args: Any?) {
            Log.d("Privolia", args.joinToString(" "))
        }
    }
}
