/*
 * Restart lambda for one tier card. It keeps the tier, its index, the selected tier and the
 * original change flags, and replays the TierCard call with them when recomposition restarts it.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.models.ReferralTierConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TierItemContentLambda implements Function2 {
    public final ReferralTierConfig tier;
    public final int index;
    public final int selectedTier;
    /**
     * ORed with 1 and normalized by updateChangedFlags before each replay; the composer's own int
     * argument is ignored.
     */
    public final int changed;

    public TierItemContentLambda(ReferralTierConfig referralTierConfig, int i, int i2, int i3) {
        this.tier = referralTierConfig;
        this.index = i;
        this.selectedTier = i2;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReferralScreenKt.TierCard(this.tier, this.index, this.selectedTier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
