/*
 * Stores the arguments of a SelectableItem call so the composition runtime can replay it when its
 * recompose scope is re-run, passing on the composer it receives.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagComposableLambda implements Function2 {
    public final int changedFlags;
    public final int kind;
    public final Function0 onClick;
    public final boolean flag;

    public FlagComposableLambda(int kind, int changedFlags, Function0 onClick, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        // The runtime's changed value is cast but unused; the stored flags get bit 0, the force
        // bit, so 6 becomes 7 before normalising.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeScreenKt.SelectableItem(this.kind, updateChangedFlags, composer, this.onClick, this.flag);
        return Unit.INSTANCE;
    }
}
