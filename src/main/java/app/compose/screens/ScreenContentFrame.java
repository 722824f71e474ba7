/*
 * Restart block that re-runs one of three full screens with the stored modifier, index and changed
 * mask. Kind 0 re-runs the promo code screen, kind 1 the referral history screen, and any other
 * value the referral screen.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.referral.ui.ReferralHistoryScreenKt;
import app.referral.ui.ReferralScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFrame implements Function2 {
    public final int kind;
    public final int index;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Modifier-first overload; always fixes kind 0.
     */
    public ScreenContentFrame(Modifier modifier, int index, int changed) {

        this.kind = 0;
        this.modifier = modifier;
        this.index = index;
        this.changedFlags = changed;
    }

    /**
     * Index-first overload; the caller chooses kind.
     */
    public ScreenContentFrame(int index, Modifier modifier, int changed, int kind) {

        this.kind = kind;
        this.index = index;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The changedArg above is only cast and null-checked. Each branch uses the stored flags
        // with bit 0 forced on instead.
        switch(this.kind) {
            case 0:
                // Each target takes the modifier, composer, index and flags, in that order.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PromoCodeScreenKt
                        .PromoCodeScreen(modifier, (Composer) composerArg, index, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReferralHistoryScreenKt
                        .ReferralHistoryScreen(modifier, (Composer) composerArg, index, updatedFlags);
                return Unit.INSTANCE;
            default:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReferralScreenKt
                        .ReferralScreen(modifier, (Composer) composerArg, index, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
