/*
 * Bundles six composable bodies behind one Function2 that takes a Composer and an int of changed
 * flags, with kind choosing which one runs. Kind 0 is a content body that can skip and otherwise
 * draws a card wrapping BonusCardContent. Kinds 1 to 5 call a screen composable again with the
 * captured arguments. Each constructor fixes kind and stores its arguments in the shared primary,
 * secondary, enabled and changed fields, so the casts in invoke only hold when the constructor and
 * the kind agree. Kinds 1 and 3 have no dedicated constructor and come from the general one that
 * takes kind.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.compose.components.AppColors;
import app.compose.components.RoyalRedesignComponentsKt;
import app.config.BonusItem;
import app.config.AppLocale;
import app.earn.buttons.MilestonesScreenKt;
import app.referral.ui.ReferralHistoryScreenKt;
import app.ui.support.SupportScreenKt;
import ui.language.LanguageSelectionScreenKt;

import com.privolia.app.models.MilestoneItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DailyBonusLambda implements Function2 {
    // selects which composable this lambda renders or restarts
    public final int kind;
    /**
     * Kind 0 uses enabled to pick the card height and passes it on. Every other kind passes it
     * straight to its composable.
     */
    public final boolean enabled;
    /**
     * The type held here depends on kind. For example, kind 0 stores the click Function0 and kind
     * 1 stores a Modifier.
     */
    public final Object secondary;
    /**
     * The type held here also depends on kind: a BonusItem for kind 0, a Modifier for kind 4, a
     * Function0 for kind 5.
     */
    public final Object primary;
    /**
     * For kinds 1 to 5 these captured flags are ORed with 1 and run through updateChangedFlags
     * before the call. Kind 0 hands them to BonusCardContent instead.
     */
    public final int changed;

    /**
     * Builds the empty-invites variant (kind 4), with the Modifier in primary and the click
     * handler in secondary.
     */
    public DailyBonusLambda(Modifier primary, Function0 secondary, boolean enabled, int changed) {
        kind = 4;
        this.enabled = enabled;
        this.secondary = secondary;
        this.primary = primary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    BonusItem bonusItem = (BonusItem) this.primary;
                    Function0 onClick = (Function0) this.secondary;
                    Composer composer = (Composer) p0;
                    int intValue = (Integer) p1;
                    // When the low two flag bits read 2 and the composer allows skipping, the body
                    // is not run and the group is skipped to its end.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            // The trace start here is paired with the end below, and both run only
                            // while a trace is in progress.
                            ComposerKt.traceEventStart(961026729, intValue, -1,
                                    "com.privolia.app.compose.screens.home.ScreenContent.<anonymous>.<anonymous> (DailyBonusScreen.kt:383)");
                        }
                        long color = AppColors.cardSurface;
                        boolean enabled = this.enabled;
                        // Card height depends on enabled: 180 dp when true, 224 dp when false. The
                        // inner content is remembered under its key, so the same lambda instance
                        // is kept across recompositions.
                        RoyalRedesignComponentsKt.royalCard(null, color, Dp.constructor_impl(enabled ? 180 : 224), 0.0F,
                                ComposableLambdaKt.rememberComposableLambda(484973969, true,
                                        new BonusCardContent(enabled, bonusItem, onClick, changed), composer, 54),
                                composer, 24576, 9);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BonusStatus status = (BonusStatus) this.primary;
                    Modifier modifier = (Modifier) this.secondary;
                    Composer composer = (Composer) p0;
                    // For example, captured flags of 0 become 1 before conversion. heroCardContent
                    // then runs again with the same status, enabled flag and modifier.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DailyBonusScreenKt.heroCardContent(status, this.enabled, modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MilestoneItem milestone = (MilestoneItem) this.primary;
                    Function0 onClick = (Function0) this.secondary;
                    Composer composer = (Composer) p0;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    MilestonesScreenKt.MilestoneCard(milestone, onClick, this.enabled, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AppLocale regionConfig = (AppLocale) this.primary;
                    Function0 onClick = (Function0) this.secondary;
                    Composer composer = (Composer) p0;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    LanguageSelectionScreenKt.Item(regionConfig, this.enabled, onClick, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Function0 onClick = (Function0) this.secondary;
                    Modifier modifier = (Modifier) this.primary;
                    Composer composer = (Composer) p0;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ReferralHistoryScreenKt.EmptyInvitesState(modifier, onClick, this.enabled, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Kind 5 and any value outside 0 to 4, including negative ones, land here.
            default:
                {
                    Function0 secondaryAction = (Function0) this.secondary;
                    Function0 primaryAction = (Function0) this.primary;
                    Composer composer = (Composer) p0;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // secondary is passed first and primary third, matching the order of the kind
                    // 5 constructor's parameters.
                    SupportScreenKt.SupportTopBar(secondaryAction, this.enabled, primaryAction, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the milestone card variant (kind 2).
     */
    public DailyBonusLambda(MilestoneItem primary, Function0 secondary, boolean enabled, int changed) {
        kind = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * General constructor for any kind. The caller must supply primary and secondary of the types
     * that kind's branch casts to, or invoke throws ClassCastException.
     */
    public DailyBonusLambda(Object primary, boolean enabled, Object secondary, int changed, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
        this.changed = changed;
    }

    /**
     * Builds the support top bar variant (kind 5), with both slots holding Function0 actions.
     */
    public DailyBonusLambda(Function0 secondary, boolean enabled, Function0 primary, int changed) {
        kind = 5;
        this.secondary = secondary;
        this.enabled = enabled;
        this.primary = primary;
        this.changed = changed;
    }

    /**
     * Builds the bonus card content variant (kind 0), with a BonusItem in primary and its click
     * handler in secondary.
     */
    public DailyBonusLambda(boolean enabled, BonusItem primary, Function0 secondary, int changed) {
        kind = 0;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = changed;
    }
}
