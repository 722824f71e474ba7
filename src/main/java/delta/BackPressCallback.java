package delta;

import androidx.compose.runtime.State;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends OnBackPressedCallback {
  public final State onBack;

  /**
   * onBack is a State read at press time, so the latest value runs. It must hold a Function0.
   */
  public BackPressCallback(boolean enabled, State onBack) {
    super(enabled);
    this.onBack = onBack;
  }

  /** Called when the back button is pressed and is handled by this callback. */
  @Override

  public final void handleOnBackPressed() {
    ((Function0) this.onBack.getValue()).invoke();
  }
}
