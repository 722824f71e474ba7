/*
 * Records whether consent was granted; the worker parameters argument is accepted but not kept.
 */
package consent;

import androidx.work.p_2;

public final class ConsentWorkState {
    public final boolean granted;

    public ConsentWorkState(final boolean granted, p_2 workerParams) {
        super();
        this.granted = granted;
    }
}
