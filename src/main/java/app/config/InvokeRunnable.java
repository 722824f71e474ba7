/*
 * A Runnable that calls a Kotlin Function0 when run; CoreLocals and TapjoyConnectListener post it
 * to the main handler. Both variants call the action the same way.
 */
package app.config;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final int variant;
    public final Function0 action;

    public InvokeRunnable(int variant, Function0 function0) {
        this.variant = variant;
        this.action = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (variant) {
            case 0:
                action.invoke();
                return;
            default:
                action.invoke();
                return;
        }
    }
}
