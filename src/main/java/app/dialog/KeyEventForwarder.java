/*
 * Implements superDispatchKeyEvent by handing each key event to the dialog's handleKeyEvent and
 * returning its result.
 */
package app.dialog;

import android.view.KeyEvent;

public final class KeyEventForwarder implements androidx.core.view.g_2 {
  public final AlertDialog dialog;

   public KeyEventForwarder(AlertDialog dialog) {
      this.dialog = dialog;
   }

  @Override
  public final boolean superDispatchKeyEvent(KeyEvent event) {
    return dialog.handleKeyEvent(event);
  }
}
