/*
 * The order of the constructor arguments picks one of two steps. Mode 0 starts a 300 ms alpha
 * animation to 0 and schedules a new mode 1 instance as its end action. Mode 1 removes the web
 * view from the container.
 */
package web;

import android.webkit.WebView;
import android.widget.FrameLayout;

/** Fades the web view to transparent, then detaches it from its container. */
public final class WebViewFadeOut implements Runnable {
    public final int mode;

    public final WebView webView;
    public final FrameLayout container;

    public WebViewFadeOut(WebView webView, FrameLayout container) {
        this.mode = 0;
        this.webView = webView;
        this.container = container;
    }

    public WebViewFadeOut(FrameLayout container, WebView webView) {
        this.mode = 1;
        this.container = container;
        this.webView = webView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                webView
                    .animate()
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction(new WebViewFadeOut(container, webView))
                    .start();
                break;
            default:
                container.removeView(webView);
                break;
        }
    }
}
