/*
 * Restart lambda that replays stickerRewardNumber with a captured reward string, a color held in a
 * long and a Modifier.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledSectionLambda implements Function2 {
    public final int $$changed;
    public final Modifier $heroMod;
    /**
     * The color as a raw long, passed through unchanged.
     */
    public final long $numberColor;
    public final String $reward;

    public TitledSectionLambda(String reward, long numberColor, Modifier heroMod, int changed) {
        this.$reward = reward;
        this.$numberColor = numberColor;
        this.$heroMod = heroMod;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        Composer currentComposer = (Composer) composer;
        ((Integer) num).getClass();
        int changed = this.$$changed;
        // The force bit is set on the saved mask so the reward number is redrawn on replay.
        DailyBonusScreenKt.stickerRewardNumber(this.$reward, this.$numberColor, this.$heroMod, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
