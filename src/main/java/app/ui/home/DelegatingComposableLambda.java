/*
 * Packs the arguments of one of two composable calls so the runtime can replay that call later as
 * a function of a composer and a changed value. The constructor chosen sets kind, and kind decides
 * which call invoke makes. The three Object fields hold different types per kind, so each branch
 * casts them back to what its constructor stored. Both branches mark the stored flags as forced
 * before calling.
 */
package app.ui.home;

import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ads.AppAnimations;

import com.privolia.app.models.AnimationEffectsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DelegatingComposableLambda implements Function2 {
    /**
     * Holds the AnimationEffectsConfig for kind 0 and the Function3 content for kind 1.
     */
    public final Object config;
    public final int kind;
    public final int index;
    public final int arg;
    public final int changedFlags;
    /**
     * Holds the click callback for kind 0 and the AppAnimations instance for kind 1.
     */
    public final Object content;
    /**
     * Holds the Modifier for kind 0 and the Easing for kind 1.
     */
    public final Object modifier;

    public DelegatingComposableLambda(int index, int arg, Function0 onClick, Modifier modifier, AnimationEffectsConfig config, int changedFlags) {
        this.kind = 0;
        this.index = index;
        this.arg = arg;
        this.content = onClick;
        this.modifier = modifier;
        this.config = config;
        this.changedFlags = changedFlags;
    }

    public DelegatingComposableLambda(AppAnimations animations, int index, int arg, Easing easing, Function3 content, int changedFlags) {
        this.kind = 1;
        this.content = animations;
        this.index = index;
        this.arg = arg;
        this.modifier = easing;
        this.config = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
            case 0:
                Function0 onClick = (Function0) this.content;
                Modifier modifier = (Modifier) this.modifier;
                AnimationEffectsConfig config = (AnimationEffectsConfig) this.config;
                Composer composer = (Composer) composerObj;
                ((Integer) changed).intValue();
                // Setting bit 0 forces the target to recompose, e.g. stored flags 6 become 7
                // before normalising; the runtime's changed value is only cast, which throws if it
                // is not an Integer.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DailyBonusScreenKt.heroRewardReveal(this.index, this.arg, onClick, modifier, config, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Only the second constructor sets a kind other than 0, so this branch serves kind 1
            // and expects an AppAnimations, an Easing and a Function3 in the fields.
            default:
                AppAnimations animations = (AppAnimations) this.content;
                Easing easing = (Easing) this.modifier;
                Function3 content = (Function3) this.config;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changed).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                animations.AnimatedItem(this.index, this.arg, easing, content, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
