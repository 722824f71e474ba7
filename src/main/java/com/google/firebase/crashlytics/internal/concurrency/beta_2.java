/*
 * Wraps a Callable as a Tasks Continuation. Each completed Task, together with that Callable, goes
 * to one of four static CrashlyticsWorker methods, chosen by the index fixed at construction.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class beta_2 implements Continuation {
    public final int alpha;
    public final Callable delta;

    public beta_2(Callable callable, int i) {
        this.alpha = i;
        this.delta = callable;
    }

    // Selects one of several CrashlyticsWorker continuations by index.
    @Override
    public final Object then(Task task) {
        // Indexes 0, 1 and 2 each map to one method. Any other value, negatives included, falls to
        // the default branch.
        switch (this.alpha) {
            case 0:
                return CrashlyticsWorker.beta(this.delta, task);
            case 1:
                return CrashlyticsWorker.c(this.delta, task);
            case 2:
                return CrashlyticsWorker.alpha(this.delta, task);
            default:
                return CrashlyticsWorker.b(this.delta, task);
        }
    }
}
