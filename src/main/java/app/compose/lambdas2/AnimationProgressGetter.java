/*
 * Exposes a Lottie animation state's current value as a boxed float through Function0, so each
 * invoke call reads the latest value rather than one captured at construction.
 */
package app.compose.lambdas2;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class AnimationProgressGetter implements Function0 { public final LottieAnimationState state; public final int kind;
public AnimationProgressGetter(LottieAnimationState state, int kind){this.state=state;this.kind=kind;}
/**
 * All kinds run the same cast to Number and float conversion, so every branch returns the same
 * value.
 */
@Override public final Object invoke(){switch(kind){
case 0: return ((Number)state.getValue()).floatValue();
case 1: return ((Number)state.getValue()).floatValue();
case 2: return ((Number)state.getValue()).floatValue();
case 3: return ((Number)state.getValue()).floatValue();
default: return ((Number)state.getValue()).floatValue();
}} }
