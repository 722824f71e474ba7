/*
 * Calls flyingCardOverlay again with the index, bounds, packed offset, animation state, count,
 * visibility flag, modifier and effects config captured at construction, so Compose can restart
 * that overlay alone. The Composer comes from the first argument and the second is ignored. The
 * stored changed flags are ORed with 1 and passed through updateChangedFlags.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;

import com.privolia.app.models.AnimationEffectsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RectOffsetLambda implements Function2 {
    public final int index;
    public final Rect bounds;
    /**
     * Kept as the raw long and passed to flyingCardOverlay as it is.
     */
    public final long offset;
    public final BonusAnimationState animationState;
    public final int count;
    public final boolean visible;
    public final Modifier modifier;
    public final AnimationEffectsConfig animationEffectsConfig;
    public final int changed;

    public RectOffsetLambda(int index, Rect bounds, long offset, BonusAnimationState animationState, int count,
            boolean visible, Modifier modifier, AnimationEffectsConfig animationEffectsConfig, int changed) {
        this.index = index;
        this.bounds = bounds;
        this.offset = offset;
        this.animationState = animationState;
        this.count = count;
        this.visible = visible;
        this.modifier = modifier;
        this.animationEffectsConfig = animationEffectsConfig;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        DailyBonusScreenKt.flyingCardOverlay(index, bounds, offset, animationState, count, visible, modifier,
                animationEffectsConfig, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
