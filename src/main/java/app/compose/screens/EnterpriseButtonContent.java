/*
 * Adapts one of four composable calls to the two-argument restart lambda shape that Compose
 * invokes with a composer and an int. A constructor stores two values, a size and the caller's
 * changed flags, and invoke later casts the values and re-calls the composable chosen by variant.
 * Each branch derives fresh flags from the stored ones and returns Unit, so the object can be
 * handed to Compose as a recompose callback.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.models.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.referral.ui.ReferralScreenKt;

public final class EnterpriseButtonContent implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 treat both values as Function0 actions, and any
     * other number treats them as a UserProfile and a String label.
     */
    public final int variant;

    public final Object primaryValue;

    public final Object secondaryValue;

    public final float size;

    /**
     * Changed bits captured from the original call; invoke ORs in the low bit before passing them
     * through updateChangedFlags.
     */
    public final int changed;

    public EnterpriseButtonContent(Object primaryValue, Object secondaryValue, float size, int changed, int variant) {
        this.variant = variant;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.size = size;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                final Function0 firstAction = (Function0) this.primaryValue;
                final Function0 secondAction = (Function0) this.secondaryValue;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Argument order differs from the default branch: size and flags come first, then
                // the composer and the two actions.
                PromoCodeScreenKt.PromoActions(this.size, updatedFlags, composer, firstAction, secondAction);
                return Unit.INSTANCE;
            case 1:
                Function0 firstAction2 = (Function0) this.primaryValue;
                Function0 secondAction2 = (Function0) this.secondaryValue;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReferralScreenKt.ReferralActions(this.size, updatedFlags2, composer2, firstAction2, secondAction2);
                return Unit.INSTANCE;
            case 2:
                final Function0 firstAction3 = (Function0) this.primaryValue;
                final Function0 secondAction3 = (Function0) this.secondaryValue;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReferralScreenKt.ReferralScreenshotHero(this.size, updatedFlags3, composer3, firstAction3, secondAction3);
                return Unit.INSTANCE;
            default:
                final UserProfile userProfile = (UserProfile) this.primaryValue;
                final String label = (String) this.secondaryValue;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileScreenKt.ProfileScreenshotHero(userProfile, label, this.size, composer4, updatedFlags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut constructor that always builds the ReferralActions branch, variant 1.
     */
    public EnterpriseButtonContent(float size, Function0 firstAction, Function0 secondAction, int changed) {
        this.variant = 1;
        this.size = size;
        this.primaryValue = firstAction;
        this.secondaryValue = secondAction;
        this.changed = changed;
    }
}
