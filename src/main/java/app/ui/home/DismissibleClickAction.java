/*
 * Click callback that forwards to a dismiss action only when the captured notification reports it
 * is dismissible. All four variants run the identical check, so the variant value changes nothing
 * in behaviour.
 */
package app.ui.home;

import com.privolia.app.models.AppNotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissibleClickAction implements Function0 {
    /**
     * Selects a case in invoke. Every case, including any value above 2, takes the same path.
     */
    public final int variant;
    public final AppNotification config;
    public final Function0 onDismiss;

    public DismissibleClickAction(AppNotification appNotification, Function0 onDismiss, int variant) {
        this.variant = variant;
        this.config = appNotification;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A notification that is not dismissible turns the click into a no-op that still
                // returns Unit.
                if (this.config.isDismissible()) {
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.config.isDismissible()) {
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.config.isDismissible()) {
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.config.isDismissible()) {
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
