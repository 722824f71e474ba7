package offerwall

import android.content.Context
import android.widget.Toast

/** Tells the user, on the tapped provider's context, why its offerwall did not open. */
class OfferwallLauncher(private val context: Context) : (String) -> Unit {
    override fun invoke(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
