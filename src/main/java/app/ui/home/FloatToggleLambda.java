/*
 * Calls luxuryRewardMedallion again with the progress, click handler, enabled flag and modifier
 * captured at construction, so Compose can restart that composable alone. The Composer comes from
 * the first argument and the second is ignored. The stored changed flags are ORed with 1 and
 * passed through updateChangedFlags before the call.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatToggleLambda implements Function2 {
    public final float progress;
    public final Function0 onClick;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;

    public FloatToggleLambda(float progress, Function0 onClick, boolean enabled, Modifier modifier, int changed) {
        this.progress = progress;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DailyBonusScreenKt.luxuryRewardMedallion(progress, onClick, enabled, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
