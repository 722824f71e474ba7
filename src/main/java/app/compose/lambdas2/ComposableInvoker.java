/*
 * Wraps one of two composables as a Function2 taking a Composer and a changed-flags value, so a
 * recomposition can call it again with the arguments captured at construction. Kind 0 renders the
 * tutorial content and kind 1 the daily bonus claim chip.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.home.DailyBonusScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int kind;
    /**
     * Holds an EnterpriseTextFieldUpdate for kind 0 and a Modifier for kind 1; invoke casts it
     * back by kind.
     */
    public final Object content;
    public final int changedFlags;
    public final boolean flag;

    public ComposableInvoker(EnterpriseTextFieldUpdate content, boolean flag, int changedFlags) {
        this.kind = 0;
        this.content = content;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }
    public ComposableInvoker(Modifier content, int changedFlags, boolean isClaimable) {
        this.kind = 1;
        this.content = content;
        this.changedFlags = changedFlags;
        this.flag = isClaimable;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                EnterpriseTextFieldUpdate content = (EnterpriseTextFieldUpdate) this.content;
                Composer composer = (Composer) input;
                ((Integer) changed).intValue();
                // The incoming changed value is only unboxed. The flags passed on come from the
                // captured value with bit 0 set, so 6 becomes 7 before updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TutorialScreenKt.tutorialContent(content, this.flag, composer, flags);
                return Unit.INSTANCE;
            }

            default: {
                Modifier content = (Modifier) this.content;
                Composer composer = (Composer) input;
                ((Integer) changed).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // claimChip takes the flag before the modifier, the reverse of this constructor's
                // order.
                DailyBonusScreenKt.claimChip(this.flag, content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
