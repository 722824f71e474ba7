/*
 * Restart body for composables that take a float and one more argument. Invoking it with a
 * Composer replays one call, chosen by variant, passing the captured value, the content object and
 * a refreshed changed mask. Variants 0, 1 and 2 treat content as a Modifier and draw daily-bonus
 * pieces. Any other variant treats content as a Function0 and draws the offerwall section.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.hero.OfferwallScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int variant;
    /**
     * Holds a Modifier for variants 0 to 2 and a Function0 otherwise. The cast in invoke must
     * match the variant or it throws ClassCastException.
     */
    public final Object content;
    public final float value;
    public final int changed;

    /**
     * Always selects variant 3, so content built here is only read as the offerwall action.
     */
    public ComposableWrapper(int changed, float value, Function0 content) {
        this.variant = 3;
        this.content = content;
        this.value = value;
        this.changed = changed;
    }

    /**
     * The caller's variant should be 0, 1 or 2 here, since only those cases read content as a
     * Modifier.
     */
    public ComposableWrapper(float value, int changed, int variant, Modifier modifier) {
        this.variant = variant;
        this.value = value;
        this.content = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        switch (this.variant) {
            case 0: {
                Modifier modifier = (Modifier) this.content;
                Composer currentComposer = (Composer) composer;
                ((Integer) num).getClass();
                int changed = this.changed;
                // OR-ing 1 sets the lowest bit of the saved changed mask, the bit Compose uses to
                // force the call instead of skipping it. updateChangedFlags then adjusts the mask
                // for this fresh call.
                DailyBonusScreenKt.goldHairlineDivider(this.value, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.content;
                Composer currentComposer = (Composer) composer;
                ((Integer) num).getClass();
                int changed = this.changed;
                DailyBonusScreenKt.claimedSuccessLottie(this.value, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.content;
                Composer currentComposer = (Composer) composer;
                ((Integer) num).getClass();
                int changed = this.changed;
                DailyBonusScreenKt.readyFireGraphic(this.value, modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Function0 action = (Function0) this.content;
                Composer currentComposer = (Composer) composer;
                ((Integer) num).getClass();
                int changed = this.changed;
                OfferwallScreenKt.offerwallSection(action, this.value, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
