package runnables

import android.content.Context
import android.widget.Toast

/** A short notice on the context while an offerwall opens: kind 5 while Tapjoy connects, any other while its offers load. */
class ContextRunnable(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        val text = if (kind == 5) "Connecting to Tapjoy…" else "Loading offers…"
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
