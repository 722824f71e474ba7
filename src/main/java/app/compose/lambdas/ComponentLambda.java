/*
 * Recomposition lambda that replays a composable showing a text and a label under a modifier. The
 * variant, set by the constructor used, decides between labelRow and detailRow. Both constructors
 * take the same values, and only their parameter order tells them apart.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.home.DailyBonusScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for a row showing a text and a label; the variant picks the composable.
public final class ComponentLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final int changed;
    public final String text;
    public final String label;

    /**
     * Variant 0 takes its arguments in the order text, modifier, label.
     */
    public ComponentLambda(String text, Modifier modifier, String label, int changed) {
        this.variant = 0;
        this.text = text;
        this.modifier = modifier;
        this.label = label;
        this.changed = changed;
    }

    /**
     * Variant 1 takes its arguments in the order text, label, modifier.
     */
    public ComponentLambda(String text, String label, Modifier modifier, int changed) {
        this.variant = 1;
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting the lowest bit of the stored mask marks the replayed call as forced in the
        // Compose changed encoding.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.variant == 0) {
            EnterpriseCompositionKt.labelRow(changedFlags, composer, this.modifier, this.text, this.label);
        } else {
            DailyBonusScreenKt.detailRow(changedFlags, composer, this.modifier, this.text, this.label);
        }
        return Unit.INSTANCE;
    }
}
