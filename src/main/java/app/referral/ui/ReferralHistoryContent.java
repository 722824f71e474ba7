/*
 * Renders the body of the referral history screen as two cooperating Compose lambdas, chosen by an
 * int variant. Variant 0 is the scaffold content: it applies the scaffold padding and places a
 * surface. The surface's content is a remembered instance of this same class with variant 1.
 * Variant 1 reads the shared uiState each time it composes and shows a loading skeleton, an error
 * state or the stats content. A new state value therefore recomposes into a different branch. The
 * view model is used only to build the invite action for the success branch.
 */
package app.referral.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.privolia.app.compose.viewmodel.ReferralViewModel;
import com.privolia.app.models.ReferralStats;
import com.privolia.app.models.ReferralTierConfig;
import com.privolia.app.models.ReferredUser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.compose.components.AppScaffold;
import app.state.ReferralError;
import app.state.ReferralLoading;
import app.state.ReferralSuccess;
import app.state.ReferralUiState;
import surface.ReferralSurfaceKt;
import util.ErrorReporter;

public final class ReferralHistoryContent implements Function3 {
    /**
     * 0 selects the scaffold-body behavior; any other value selects the state-driven content.
     */
    public final int variant;
    public final ReferralViewModel viewModel;
    /**
     * Compose State holding a ReferralUiState; it is read with getValue inside composition, so the
     * content recomposes when the value changes.
     */
    public final State uiState;

    public ReferralHistoryContent(ReferralViewModel referralViewModel, State state, int i) {
        this.variant = i;
        this.viewModel = referralViewModel;
        this.uiState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments differ per variant: variant 0 takes padding, composer and change flags,
        // while the other variant ignores its first argument.
        switch (this.variant) {
            case 0: {
                // Scaffold body: wraps the state-dependent content in a surface
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // When the caller left the padding's change bits unset, the composer is asked
                // directly: 4 marks the padding changed, 2 marks it unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(paddingValues) ? 4 : 2;
                }
                // The body is skipped only when the masked flags equal 18 and the composer allows
                // skipping; in every other case the surface is composed again.
                if ((changed & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1671454634, changed, -1, "com.privolia.app.compose.screens.referral.ReferralHistoryScreen.<anonymous> (ReferralHistoryScreen.kt:139)");
                    }
                    // Wraps a variant-1 instance in a remembered composable lambda, so uiState is
                    // read inside the surface content rather than in this scaffold body.
                    ReferralSurfaceKt.surfaceBox(AppScaffold.scaffoldPadding(Modifier.Companion, paddingValues), false, 0L, ComposableLambdaKt.rememberComposableLambda(-1637324591, true, new ReferralHistoryContent(this.viewModel, this.uiState, 1), composer, 54), composer, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // Same skip pattern as variant 0, with masks 17 and 16; no parameter check runs
                // first because this variant reads no arguments besides the composer.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1637324591, changed, -1, "com.privolia.app.compose.screens.referral.ReferralHistoryScreen.<anonymous>.<anonymous> (ReferralHistoryScreen.kt:143)");
                    }
                    // Reading the state here ties this scope to uiState, so a new ReferralUiState
                    // value recomposes this content.
                    ReferralUiState value = (ReferralUiState) this.uiState.getValue();
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between loading, error and success discards the slots of the previous branch
                    // instead of reusing them.
                    if (value instanceof ReferralLoading) {
                        composer.startReplaceGroup(-1510898735);
                        ReferralHistoryScreenKt.referralHistoryLoadingSkeleton(null, composer, 0);
                        composer.endReplaceGroup();
                    } else if (value instanceof ReferralError) {
                        composer.startReplaceGroup(-1510896263);
                        // Called with null for both text and modifier and with 0 change flags;
                        // ReferralLabelLambda makes the same call with captured values instead.
                        ReferralHistoryScreenKt.referralHistoryErrorState(null, null, composer, 0);
                        composer.endReplaceGroup();
                    } else if (value instanceof ReferralSuccess) {
                        composer.startReplaceGroup(406965349);
                        ReferralStats referralStats = ((ReferralSuccess) value).stats;
                        // This list also supplies the fallback total below. Worked example: a
                        // reported total of 0 with three referred users gives 3, and a reported 5
                        // stays 5; any value of 0 or below falls back to the list size.
                        List<ReferredUser> referredUsers = referralStats.getReferredUsers();
                        // Fall back to the list size when the server reports no total
                        int totalReferrals = referralStats.getTotalReferrals() > 0 ? referralStats.getTotalReferrals() : referredUsers.size();
                        int totalEarned = referralStats.getTotalEarned();
                        int currentTier = referralStats.getCurrentTier();
                        String tierName = referralStats.getTierName();
                        // A null tier name is shown as "Tier 1", the first name in
                        // ReferralConstants.tierConfigs; the other stats are passed on unchanged.
                        String displayTierName = tierName == null ? "Tier 1" : tierName;
                        int commissionPercent = referralStats.getCommissionPercent();
                        int milestoneThreshold = referralStats.getMilestoneThreshold();
                        List<ReferralTierConfig> tiers = referralStats.getTiers();
                        ReferralViewModel referralViewModel = this.viewModel;
                        // The invite callback is cached in the composition. It is rebuilt only
                        // when the view model instance changes or nothing has been stored yet, so
                        // recompositions pass the same Function0 object on.
                        boolean changedInstance = composer.changedInstance(referralViewModel);
                        Object onInviteClick = composer.rememberedValue();
                        if (changedInstance || onInviteClick == Composer.Companion.getEmpty()) {
                            // Kind 0 of ReferralViewModelAction calls refreshStats(true) on the
                            // view model.
                            onInviteClick = new ReferralViewModelAction(referralViewModel, 0);
                            composer.updateRememberedValue(onInviteClick);
                        }
                        ReferralHistoryScreenKt.referralHistoryContent(totalReferrals, totalEarned, currentTier, displayTierName, commissionPercent, milestoneThreshold, tiers, referredUsers, (Function0) onInviteClick, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // Any other state subtype opens and closes an empty group, reports through
                        // ErrorReporter and returns null instead of Unit.
                        composer.startReplaceGroup(-1510900134);
                        composer.endReplaceGroup();
                        ErrorReporter.report();
                        return null;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
