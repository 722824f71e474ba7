/*
 * Restart lambda that calls one of two label-like composables again, with the text, modifier and
 * change flags captured from an earlier call. Kind 0 draws the referral history error state with
 * the captured text; any other kind draws a section label.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.components.RoyalRedesignComponentsKt;

public final class ReferralLabelLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Modifier modifier;
    /**
     * Change flags from the original call; 1 is ORed in and the result is normalized by
     * updateChangedFlags before it is passed back.
     */
    public final int changed;

    public ReferralLabelLambda(String str, Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.text = str;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int the composer supplies is read but unused; only the captured flags reach the
        // callee.
        switch (this.kind) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReferralHistoryScreenKt.referralHistoryErrorState(this.text, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoyalRedesignComponentsKt.sectionLabel(this.text, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
