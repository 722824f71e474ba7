/*
 * Restart lambda for two composables of the same shape, each taking a click callback and a
 * Modifier. Variant 0 replays DarkCornerAccents, and any other variant replays
 * ReferralHistoryTopBar. Both get the saved mask with the force bit set.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.referral.ui.ReferralHistoryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierActionLambda implements Function2 {
    public final int variant;
    public final int $$changed;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public ModifierActionLambda(Function0 onClick, Modifier modifier, int changed, int variant) {
        // Supplied by the caller; any value other than 0 selects the top bar.
        this.variant = variant;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        Composer currentComposer = (Composer) composer;
        switch (this.variant) {
            case 0:
                int changed = this.$$changed;
                // The trailing 0 fills the callee's last integer parameter, which gets no force
                // bit. Only the changed mask is OR-ed with 1.
                DailyBonusScreenKt.DarkCornerAccents(this.$onClick, this.$modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                return Unit.INSTANCE;
            default:
                int topBarChanged = this.$$changed;
                // Same call shape as the case above, with the force bit set and a trailing 0.
                ReferralHistoryScreenKt.ReferralHistoryTopBar(this.$onClick, this.$modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(topBarChanged | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
