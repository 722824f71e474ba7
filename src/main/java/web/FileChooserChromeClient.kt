/*
 * Handles a page's file inputs by storing the page's callback on the activity and launching a
 * chooser through the activity's launcher.
 */
package web

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ayet.sdk.ui.WebViewActivity

public class FileChooserChromeClient(
    private val activity: WebViewActivity
) : WebChromeClient() {

    public override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Completes any earlier pending request with null before the new callback replaces it.
        activity.messageBridge?.onReceiveValue(null)
        activity.messageBridge = filePathCallback
        val intent: Intent = fileChooserParams?.createIntent()
            ?: Intent("android.intent.action.GET_CONTENT").also {
                it.type = "*/*"
                it.addCategory("android.intent.category.OPENABLE")
            }
        // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE, so the chooser allows picking several
        // files.
        if (fileChooserParams != null && fileChooserParams.mode == 1) {
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
        }
        activity.fileChooserLauncher.launch(intent)
        // Returning true tells the WebView that the app will answer the callback.
        return true
    }
}
