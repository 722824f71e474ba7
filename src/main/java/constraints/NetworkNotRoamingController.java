/*
 * Handles work specs whose required network type is 4; their constraint holds only while the
 * network is both connected and not roaming.
 */
package constraints;

import androidx.work.h_2;

public final class NetworkNotRoamingController extends ConstraintController {
  static {
    h_2.a("NetworkNotRoamingCtrlr");
  }

  public NetworkNotRoamingController(trackers.StateTracker tracker) {
    super(tracker);
  }

  @Override
  public final boolean matches(model.WorkEntry workSpec) {
    return workSpec.constraints.requiredNetworkType == 4;
  }

  @Override
  public final boolean isUnsatisfied(Object value) {
    workconstraints.ConnectivityState constraints = (workconstraints.ConnectivityState) value;
    return !constraints.connected || !constraints.notRoaming;
  }
}
