/*
 * Restart lambda that draws SparkleInviteHeader again with the selected tier and the change flags
 * captured from the original call, with 1 ORed in through updateChangedFlags.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TierHeaderLambda implements Function2 {
    public final int selectedTier;
    /**
     * Flags of the first call, reused on every restart.
     */
    public final int changed;

    public TierHeaderLambda(int i, int i2) {
        this.selectedTier = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReferralScreenKt.SparkleInviteHeader(this.selectedTier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
