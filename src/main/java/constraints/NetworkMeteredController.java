/*
 * Handles work specs whose required network type is 5; they are satisfied by a connected network
 * that, from API 26 on, must also be metered.
 */
package constraints;

import android.os.Build;

import androidx.work.h_2;

public final class NetworkMeteredController extends ConstraintController {
  static {
    h_2.a("NetworkMeteredCtrlr");
  }

  public NetworkMeteredController(trackers.StateTracker tracker) {
    super(tracker);
  }

  @Override
  public final boolean matches(model.WorkEntry workSpec) {
    return workSpec.constraints.requiredNetworkType == 5;
  }

  @Override
  public final boolean isUnsatisfied(Object value) {
    workconstraints.ConnectivityState constraints = (workconstraints.ConnectivityState) value;
    // Before API 26 only the connection is checked and metered status is ignored.
    if (Build.VERSION.SDK_INT < 26) {
      h_2.gamma().alpha();
      return !constraints.connected;
    } else {
      return !constraints.connected || !constraints.metered;
    }
  }
}
