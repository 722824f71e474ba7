/*
 * Keeps the arguments of a StandardCardContent call, including the bonus status and enabled state,
 * and replays it when the runtime re-runs the recompose scope.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedComposableLambda implements Function2 {
    public final int kind;
    public final BonusStatus status;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;

    public ModifiedComposableLambda(int kind, BonusStatus status, boolean enabled, Modifier modifier, int changedFlags) {
        this.kind = kind;
        this.status = status;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        // The runtime's changed value is only cast to Integer, which throws on another type; the
        // stored flags get bit 0 so the card is recomposed regardless, e.g. 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DailyBonusScreenKt.StandardCardContent(this.kind, this.status, this.enabled, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
