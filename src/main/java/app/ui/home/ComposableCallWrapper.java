/*
 * Captures the card index, count, expanded and animated flags, modifier and effects config, and
 * calls animatedRewardCard with them whenever Compose calls it with a composer.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privolia.app.models.AnimationEffectsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Invokes animatedRewardCard with the captured values.
 */
public final class ComposableCallWrapper implements Function2<Composer, Integer, Unit> {

    private final int index;
    private final int count;
    private final boolean expanded;
    private final Modifier modifier;
    private final boolean animated;

    private final AnimationEffectsConfig effects;
    private final int flags;

    public ComposableCallWrapper(int index, int count, boolean expanded, Modifier modifier, boolean animated, AnimationEffectsConfig effects, int flags) {
        this.index = index;
        this.count = count;
        this.expanded = expanded;
        this.modifier = modifier;
        this.animated = animated;
        this.effects = effects;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Composer composer, Integer _flags) {
        // The Integer argument is ignored: the captured flags get their lowest bit set and pass
        // through updateChangedFlags, so each call reuses the values from construction.
        DailyBonusScreenKt.animatedRewardCard(index, count, expanded, modifier, animated, effects, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
