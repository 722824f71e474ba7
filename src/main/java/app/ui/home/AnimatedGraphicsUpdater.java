/*
 * Drives a graphics layer from one animated progress value: each call reads the progress and sets
 * alpha to it, a vertical offset that shrinks to zero as progress reaches 1, and a uniform scale
 * rising from 0.94 to 1.
 */
package app.ui.home;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Invokes GraphicsLayerScope updates: alpha, translationY, scale.
 */
public final class AnimatedGraphicsUpdater implements Function1<GraphicsLayerScope, Unit> {

    private final Animatable progress;
    private final float distance;
    private final float offset;

    public AnimatedGraphicsUpdater(Animatable progress, float distance, float offset) {
        this.progress = progress;
        this.distance = distance;
        this.offset = offset;
    }

    @Override
    public Unit invoke(GraphicsLayerScope h) {
        // Dereferences the scope so a null argument throws NullPointerException before any layer
        // property is set.
        h.getClass();
        float animValue = ((Number) progress.getValue()).floatValue();
        h.setAlpha(animValue);
        float translateY = distance * (1f - animValue);
        // Translation is offset × density × distance × (1 − progress); offset 1, density 2,
        // distance 10 and progress 0.5 give 10 pixels.
        h.setTranslationY(offset * h.getDensity() * translateY);
        // Progress 0 gives scale 0.94, progress 0.5 gives 0.94 + 0.03 = 0.97, and progress 1 gives
        // exactly 1.
        float scale = 0.94f + animValue * 0.06f;
        h.setScaleX(scale);
        h.setScaleY(scale);
        return Unit.INSTANCE;
    }
}
