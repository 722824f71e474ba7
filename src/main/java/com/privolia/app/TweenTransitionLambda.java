/*
 * Transition callback that holds one TweenSpec. Given an animated-content transition scope, it
 * calls one of five static tweenTransition methods on ComposeMainActivity with the spec and the
 * scope, so every variant builds its transition from the same timing spec.
 */
package com.privolia.app;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.TweenSpec;

import kotlin.jvm.functions.Function1;

public final class TweenTransitionLambda implements Function1 {
    public final int variant;
    public final TweenSpec spec;
    
    public TweenTransitionLambda(TweenSpec spec, int variant) {
        this.variant = variant;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object o) {
        // Variants 0 to 3 pick the method with the same number; 4 and any other value pick
        // tweenTransition4, so variant 9 calls tweenTransition4.
        switch (variant) {
            case 0:
                return ComposeMainActivity.tweenTransition0(spec, (AnimatedContentTransitionScope) o);
            case 1:
                return ComposeMainActivity.tweenTransition1(spec, (AnimatedContentTransitionScope) o);
            case 2:
                return ComposeMainActivity.tweenTransition2(spec, (AnimatedContentTransitionScope) o);
            case 3:
                return ComposeMainActivity.tweenTransition3(spec, (AnimatedContentTransitionScope) o);
            default:
                return ComposeMainActivity.tweenTransition4(spec, (AnimatedContentTransitionScope) o);
        }
    }

}
