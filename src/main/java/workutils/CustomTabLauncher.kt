package workutils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web address in the browser; true once the activity is started. */
object CustomTabLauncher {
    @JvmStatic
    fun launchCustomTab(context: Context, url: String): Boolean {
        if (url.isBlank()) return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            logging.Logger.log(url)
            false
        }
    }
}
