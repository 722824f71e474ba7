/*
 * Wraps an int and a one-argument callback as a no-argument action, so each run hands the callback
 * the boxed value.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final int value;

    public IntCallbackAction(int value, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Both kinds box the value and pass it on the same way; kind only picks the branch.
        switch (this.kind) {
            case 0:
                Integer boxed = this.value;
                this.callback.invoke(boxed);
                return Unit.INSTANCE;
            default:
                Integer boxed2 = this.value;
                this.callback.invoke(boxed2);
                return Unit.INSTANCE;
        }
    }
}
