/*
 * Re-invokes one of seventeen composables chosen by kind, from the Earn, home, daily bonus,
 * leaderboard, milestones, notification center, promo code, referral, support and transaction
 * history screens. Each instance fits Compose's Function2 shape of Composer plus an int and
 * ignores that int. It forwards its own stored changed flags, with bit 0 set, through
 * updateChangedFlags. Only kind and changed are stored, so every target must take nothing but a
 * Composer and its flags.
 */
package app.compose.earn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.home.DailyBonusScreenKt;
import app.ui.home.HomeScreenKt;
import app.compose.leaderboard.LeaderboardScreenKt;
import app.earn.buttons.MilestonesScreenKt;
import app.earn.progress.NotificationCenterScreenKt;
import app.compose.screens.PromoCodeScreenKt;
import app.referral.ui.ReferralScreenKt;
import app.ui.support.SupportScreenKt;
import app.compose.wallet.TransactionHistoryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateDispatcher implements Function2 {
    /**
     * Kinds 0 to 15 map to the cases below, and any other value, negative or above 15, falls
     * through to TransactionHistoryEmptyState.
     */
    public final int kind;
    /**
     * This is the caller's changed bit mask. It is never modified here, so repeated invocations
     * send the same flags.
     */
    public final int changed;

    public ComposeUpdateDispatcher(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        // Every branch computes changed | 1 before updateChangedFlags, so the low bit is always
        // set whatever the caller stored; for example, stored 6 becomes 7 and 7 stays 7.
        switch (kind) {
            case 0:
                // Kinds 0 to 2 target the Earn screen's own header, loading and empty-state parts.
                EarnScreenKt.EarnHeader(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                EarnScreenKt.EarnLoading(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                EarnScreenKt.EarnEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                HomeScreenKt.HomeSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                DailyBonusScreenKt.DailyBonusSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                LeaderboardScreenKt.LeaderboardSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                // Kinds 6 to 9 all target the milestones screen: section, header, loading and
                // empty state.
                MilestonesScreenKt.MilestonesSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
                MilestonesScreenKt.MilestonesHeader(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
                MilestonesScreenKt.MilestonesLoading(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 9:
                MilestonesScreenKt.MilestonesEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 10:
                NotificationCenterScreenKt.NotificationCenterSection(composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 11:
                PromoCodeScreenKt.PromoCodeSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 12:
                ReferralScreenKt.ReferralSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 13:
                SupportScreenKt.SupportHeader(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 14:
                SupportScreenKt.SupportEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                TransactionHistoryScreenKt.TransactionHistoryHeader(composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Kind 16 and up, and any negative kind, land here, so an unknown kind still renders
            // the transaction history empty state instead of failing.
            default:
                TransactionHistoryScreenKt.TransactionHistoryEmptyState(composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
