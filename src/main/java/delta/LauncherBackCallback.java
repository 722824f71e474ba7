/*
 * Result callback that forwards each result it receives as the input to the launcher in a
 * LauncherHolder.
 */
package delta;

import androidx.compose.runtime.State;

import kotlin.Unit;

public final class LauncherBackCallback extends activityresult.ResultCallback {

  public final LauncherHolder holder;
  public final State pending;

  public LauncherBackCallback(LauncherHolder holder, State pending) {
    this.holder = holder;
    this.pending = pending;
  }

  /** Forwards the input to the held launcher. */
  @Override
  public final void onResult(Object result) {
    LauncherHolder holder = this.holder;
    androidx.activity.result.ActivityResultLauncher launcher = holder.launcher;
    Unit unit1;
    if (launcher != null) {
      launcher.launch(result);
      unit1 = Unit.INSTANCE;
    } else unit1 = null;
    // The holder is read when each result arrives, so its launcher may be assigned after this
    // callback is made but must be set by then.
    if (unit1 == null) throw new IllegalStateException("Launcher has not been initialized");
  }
}
