/*
 * When run, sets Tapjoy's activity to the one found behind the stored context, then shows the
 * placement's content. Variant 0 skips showContent when the placement is null, while the other
 * variant calls it directly.
 */
package app.config;

import android.app.Activity;
import android.content.Context;

import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

public final class PlacementShowRunnable implements Runnable {
    public final int variant;
    public final Context context;
    public final TJPlacement placement;

    public PlacementShowRunnable(Context context, TJPlacement tJPlacement, int variant) {
        this.variant = variant;
        this.context = context;
        this.placement = tJPlacement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (variant) {
            case 0: {
                Activity activity = CoreLocals.findActivity(this.context);
                // When the context wraps no Activity, setActivity is not called, but the content
                // is still shown.
                if (activity != null) {
                    Tapjoy.setActivity(activity);
                }
                if (placement != null) {
                    placement.showContent();
                }
                return;
            }
            default: {
                Activity activity = CoreLocals.findActivity(this.context);
                if (activity != null) {
                    Tapjoy.setActivity(activity);
                }
                this.placement.showContent();
                return;
            }
        }
    }
}
