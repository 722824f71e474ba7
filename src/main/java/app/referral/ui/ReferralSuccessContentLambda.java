/*
 * Restart lambda for the referral stats content. It stores every argument of one
 * ReferralHistoryContent call and, when invoked with a composer, makes the same call again with
 * those values. The change flags get 1 ORed in and pass through updateChangedFlags before the
 * call. The second argument of invoke is ignored.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReferralSuccessContentLambda implements Function2 {
    /**
     * The same callback instance the original caller passed, handed on as is on every replay.
     */
    public final Function0 onInviteClick;
    public final List referredUsers;
    public final List tiers;
    public final int totalReferrals;
    public final int totalEarned;
    public final int currentTier;
    public final String tierName;
    public final int commissionPercent;
    public final int milestoneThreshold;
    /**
     * Flags from the original call, not from the composer that invokes this lambda.
     */
    public final int changed;

    public ReferralSuccessContentLambda(int totalReferrals, int totalEarned, int currentTier, String tierName, int commissionPercent, int milestoneThreshold, List tiers, List referredUsers, Function0 onInviteClick, int changed) {
        this.totalReferrals = totalReferrals;
        this.totalEarned = totalEarned;
        this.currentTier = currentTier;
        this.tierName = tierName;
        this.commissionPercent = commissionPercent;
        this.milestoneThreshold = milestoneThreshold;
        this.tiers = tiers;
        this.referredUsers = referredUsers;
        this.onInviteClick = onInviteClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReferralHistoryScreenKt.ReferralHistoryContent(this.totalReferrals, this.totalEarned, this.currentTier, this.tierName, this.commissionPercent, this.milestoneThreshold, this.tiers, this.referredUsers, this.onInviteClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
