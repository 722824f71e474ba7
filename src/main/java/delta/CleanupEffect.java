/*
 * Cleanup run when a Compose DisposableEffect leaves composition, chosen by kind. Kind 0
 * unregisters a held activity-result launcher, kind 1 removes a back-press callback, kind 2 calls
 * remove on a CurvedCornerShape, and any other kind tears down the WebView held in a MutableState.
 * The target must be of the type its kind expects, or the cast fails.
 */
package delta;

import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class CleanupEffect implements DisposableEffectResult {
  public final int kind;
  public final Object target;

  public CleanupEffect(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void dispose() {
    switch (this.kind) {
      case 0 -> {
        androidx.activity.result.ActivityResultLauncher launcher = ((LauncherHolder) this.target).launcher;
        Unit unit1;
        if (launcher != null) {
          launcher.unregister();
          unit1 = Unit.INSTANCE;
        } else unit1 = null;
        // A holder whose launcher was never assigned makes disposal throw instead of passing
        // silently.
        if (unit1 == null) throw new IllegalStateException("Launcher has not been initialized");
      }
      case 1 -> ((BackPressCallback) this.target).remove();
      case 2 -> ((CurvedCornerShape) this.target).remove();
      default -> {
        MutableState state = (MutableState) this.target;
        Object value = state.getValue();
        WebView webView = (WebView) value;
        if (webView != null) {
          // Loading stops before the page is blanked and history cleared; destroy comes last,
          // since a destroyed WebView must not be used.
          webView.stopLoading();
          webView.loadUrl("about:blank");
          webView.clearHistory();
          webView.removeAllViews();
          webView.destroy();
        }
        // Clearing the state keeps later readers from reaching the destroyed WebView.
        state.setValue(null);
      }
    }
  }
}
