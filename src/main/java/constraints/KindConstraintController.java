/*
 * Serves several constraint kinds from one class, chosen by kind: 0 charging, 1 battery not low, 2
 * and 3 network requirements, and any other value storage not low. isUnsatisfied reads the tracked
 * value as a Boolean for kinds 0, 1 and the default, and as a ConnectivityState for kinds 2 and 3.
 */
package constraints;

import android.os.Build;

public final class KindConstraintController extends ConstraintController {
  public final int kind;

  public KindConstraintController(trackers.StateTracker tracker, int kind) {
    super(tracker);
    this.kind = kind;
  }

  @Override
  public final boolean matches(model.WorkEntry workSpec) {
    int kind = this.kind;
    switch (kind) {
      case 0:
        return workSpec.constraints.requiresCharging;
      case 1:
        return workSpec.constraints.requiresBatteryNotLow;
      case 2:
        return workSpec.constraints.requiredNetworkType == 2;
      case 3:
        {
          int networkType = workSpec.constraints.requiredNetworkType;
          // Network type 6 also matches kind 3, but only on API 30 or later.
          return networkType == 3 || Build.VERSION.SDK_INT >= 30 && networkType == 6;
        }
      default:
        return workSpec.constraints.requiresStorageNotLow;
    }
  }

  @Override
  public final boolean isUnsatisfied(Object value) {
    int kind = this.kind;
    workconstraints.ConnectivityState constraints;
    switch (kind) {
      case 0:
        return !(Boolean) value;
      case 1:
        return !(Boolean) value;
      case 2:
        constraints = (workconstraints.ConnectivityState) value;
        boolean battery = true;
        // From API 26, kind 2 needs a network that is both connected and validated; earlier,
        // connected is enough. For example, connected but unvalidated on API 28 is unsatisfied.
        if (Build.VERSION.SDK_INT >= 26) {
          if (!constraints.connected || !constraints.validated) {
            battery = false;
          }

          return !battery;
        }

        return !constraints.connected;
      case 3:
        constraints = (workconstraints.ConnectivityState) value;
        return !constraints.connected || constraints.metered;
      default:
        return !(Boolean) value;
    }
  }
}
