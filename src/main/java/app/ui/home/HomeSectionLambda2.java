/*
 * Restart lambda that re-runs ScreenContent with every argument captured from the first call,
 * letting Compose recompose that single scope. Two changed masks travel with it. The first mask
 * gets the force bit, while the second is only passed through updateChangedFlags. The captured
 * lambdas, map and Modifier go to ScreenContent unchanged.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privolia.app.models.AnimationEffectsConfig;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeSectionLambda2 implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Integer $badge;
    public final int $cardHeightDp;
    public final DayGridState $gridState;
    public final boolean $isEnabled;
    public final boolean $isToday;
    public final Function0 $onClick;
    public final Function1 $onItemClick;
    public final AnimationEffectsConfig $sectionConfig;
    /**
     * Passed straight through; this lambda never reads the map itself.
     */
    public final Map $slots;
    public final int $todayDayIndex;
    public final boolean $todayHasBadge;
    public final Modifier $modifier;

    public HomeSectionLambda2(int todayDayIndex, boolean todayHasBadge, DayGridState gridState, Integer badge, boolean isEnabled, int cardHeightDp, Map slots, boolean isToday, AnimationEffectsConfig sectionConfig, Function0 onClick, Function1 onItemClick, Modifier modifier, int changed, int changed1) {
        this.$todayDayIndex = todayDayIndex;
        this.$todayHasBadge = todayHasBadge;
        this.$gridState = gridState;
        this.$badge = badge;
        this.$isEnabled = isEnabled;
        this.$cardHeightDp = cardHeightDp;
        this.$slots = slots;
        this.$isToday = isToday;
        this.$sectionConfig = sectionConfig;
        this.$onClick = onClick;
        this.$onItemClick = onItemClick;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        Composer currentComposer = (Composer) composer;
        ((Integer) num).getClass();
        int changed = this.$$changed;
        // OR-ing 1 sets the lowest bit, which Compose uses to force ScreenContent to run its body
        // rather than skip it on replay.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The second mask covers the parameters that do not fit in the first mask. It carries no
        // force bit, so it is only adjusted, not OR-ed with 1.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        DailyBonusScreenKt.ScreenContent(this.$todayDayIndex, this.$todayHasBadge, this.$gridState, this.$badge, this.$isEnabled, this.$cardHeightDp, this.$slots, this.$isToday, this.$sectionConfig, this.$onClick, this.$onItemClick, this.$modifier, currentComposer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
