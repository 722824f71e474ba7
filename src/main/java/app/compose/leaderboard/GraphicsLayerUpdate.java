/*
 * Layer block that applies fade, uniform scale and an upward shift to a graphics layer. Every
 * variant sends the same alpha to the layer and the same scale to both axes; only the multiplier
 * that turns translationValue into a Y offset differs.
 */
package app.compose.leaderboard;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerUpdate implements Function1 {
    public final int variant;
    public final float alphaValue;
    public final float scaleValue;
    public final float translationValue;

    public GraphicsLayerUpdate(float alphaValue, float scaleValue, float translationValue, int variant) {
        this.variant = variant;
        this.alphaValue = alphaValue;
        this.scaleValue = scaleValue;
        this.translationValue = translationValue;
    }

    @Override
    public final Object invoke(Object obj) {
        final GraphicsLayerScope scope = (GraphicsLayerScope) obj;
        // Multipliers by variant: 0 uses 16, 1 and 2 use 18, and 3 or any other value uses 20. The
        // result is negated, so a positive translationValue moves the layer up; for example
        // translationValue 0.5 with variant 1 gives translationY -9.
        switch (this.variant) {
            case 0:
                scope.setAlpha(this.alphaValue);
                scope.setScaleX(this.scaleValue);
                scope.setScaleY(this.scaleValue);
                scope.setTranslationY(-this.translationValue * 16.0f);
                return Unit.INSTANCE;
            case 1:
                scope.setAlpha(this.alphaValue);
                scope.setScaleX(this.scaleValue);
                scope.setScaleY(this.scaleValue);
                scope.setTranslationY(-this.translationValue * 18.0f);
                return Unit.INSTANCE;
            case 2:
                scope.setAlpha(this.alphaValue);
                scope.setScaleX(this.scaleValue);
                scope.setScaleY(this.scaleValue);
                scope.setTranslationY(-this.translationValue * 18.0f);
                return Unit.INSTANCE;
            case 3:
                scope.setAlpha(this.alphaValue);
                scope.setScaleX(this.scaleValue);
                scope.setScaleY(this.scaleValue);
                scope.setTranslationY(-this.translationValue * 20.0f);
                return Unit.INSTANCE;
            default:
                scope.setAlpha(this.alphaValue);
                scope.setScaleX(this.scaleValue);
                scope.setScaleY(this.scaleValue);
                scope.setTranslationY(-this.translationValue * 20.0f);
                return Unit.INSTANCE;
        }
    }
}
