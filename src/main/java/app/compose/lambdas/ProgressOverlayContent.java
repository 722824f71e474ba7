/*
 * Keeps the arguments of one CuteNotifyDialog.progressOverlay call and repeats that call with the
 * Composer passed to invoke.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressOverlayContent implements Function2 {
    public final CuteNotifyModel model;
    public final long start;
    public final long end;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int flags;

    /**
     * {@link CuteNotifyDialog#progressOverlay}
     */
    public ProgressOverlayContent(CuteNotifyModel model, long start, long end, Function0 onFirst, Function0 onSecond, int flags) {
        this.model = model;
        this.start = start;
        this.end = end;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        ((Integer) b).intValue();
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) a;
        // start precedes end and onFirst precedes onSecond, as in the constructor. flags gets its
        // low bit set, so 0 becomes 1.
        CuteNotifyDialog.progressOverlay(this.model, start, end, onFirst, onSecond, ((Composer)composer1), RecomposeScopeImplKt.updateChangedFlags(this.flags|1));
        return Unit.INSTANCE;
    }
}
