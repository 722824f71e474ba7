/*
 * Easing that chooses one of several fixed curves by the integer given to the constructor, and
 * applies that curve to every fraction passed to transform.
 */
package androidx.compose.animation.core;

public final class alpha_2 implements Easing {
    public final int alpha;

    public alpha_2(int variant) {
        this.alpha = variant;
    }

    @Override
    public final float transform(float f) {
        switch (this.alpha) {
            case 0:
                return EasingFunctionsKt.alpha(f);
            case 1:
                return EasingFunctionsKt.delta(f);
            case 2:
                return EasingFunctionsKt.gamma(f);
            case 3:
                return EasingFunctionsKt.beta(f);
            case 4:
                return EasingFunctionsKt.b(f);
            case 5:
                return EasingFunctionsKt.a(f);
            // Any variant outside 0 to 5 reaches EasingKt.alpha, so an out-of-range index never
            // throws.
            default:
                return EasingKt.alpha(f);
        }
    }
}
