/*
 * Composable callback for the Compose runtime's (Composer, Int) call that renders one of fourteen
 * fixed screen pieces with the captured Modifier, chosen by variant. Values 0 through 12 map to
 * auth, daily bonus, home, leaderboard, profile, referral and support composables, and any other
 * value falls through to LiquidBackgroundGlows. Every branch sends $changed, with the force bit
 * set, through updateChangedFlags and returns Unit.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.components.LiquidBackgroundGlows;
import app.compose.leaderboard.LeaderboardScreenKt;
import app.compose.screens.ProfileScreenKt;
import app.referral.ui.ReferralHistoryScreenKt;
import app.referral.ui.ReferralScreenKt;
import app.ui.home.DailyBonusScreenKt;
import app.ui.home.HomeScreenKt;
import app.ui.support.SupportScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    /**
     * The change flags captured when the instance was built; each invoke reuses them.
     */
    public final int $changed;
    /**
     * Selects the branch; there is no range check, so for example 13 or -1 both render
     * LiquidBackgroundGlows.
     */
    public final int variant;
    public final Modifier modifier;

    /**
     * Argument order is modifier, changed, variant, which differs from the field order.
     */
    public ScreenComposableLambda(Modifier modifier, int changed, int variant) {
        this.$changed = changed;
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is used; the second argument is only cast to Number.
        final Composer composer = (Composer) obj;
        ((Number) obj2).getClass();

        switch (variant) {
            case 0: {


                // $changed | 1 sets bit 0, the force flag, so a stored 0 becomes 1 before
                // updateChangedFlags; every branch below repeats this step.
                AuthComposables.AuthLogo(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {

                DailyBonusScreenKt.premiumDarkBackground(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {

                DailyBonusScreenKt.scanlineOverlay(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {

                DailyBonusScreenKt.rewardWalletStatus(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {

                DailyBonusScreenKt.lockedCardMarker(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {

                HomeScreenKt.HomeFooter(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {

                LeaderboardScreenKt.rankRowShimmer(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {

                ProfileScreenKt.ProfileHeader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {

                ReferralHistoryScreenKt.referralHistoryLoadingSkeleton(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 9: {

                ReferralHistoryScreenKt.referralHistoryHeader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {

                ReferralHistoryScreenKt.moneyBagPercentIcon(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 11: {

                ReferralScreenKt.ReferralHeader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            case 12: {

                SupportScreenKt.SupportHeader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            // Any variant not matched above, including negatives, ends here.
            default: {


                LiquidBackgroundGlows.render(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
