/*
 * Deferred call that hands the stored builder to ImageLoader.Builder.beta when the selector is 0
 * and to gamma for any other value.
 */
package coil;

import kotlin.jvm.functions.Function0;

public final class alpha_2 implements Function0 {
    // Selects which builder factory invoke() calls.
    public final int alpha;
    public final ImageLoader.Builder delta;

    public alpha_2(ImageLoader.Builder builder, int i) {
        this.alpha = i;
        this.delta = builder;
    }

    @Override
    public final Object invoke() {
        switch (this.alpha) {
            case 0:
                return ImageLoader.Builder.beta(this.delta);
            default:
                return ImageLoader.Builder.gamma(this.delta);
        }
    }
}
