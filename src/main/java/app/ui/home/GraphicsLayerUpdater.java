/*
 * Applies a fixed alpha to a graphics layer plus one of three transforms chosen by variant, each
 * driven by the same offset value.
 */
package app.ui.home;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Updates GraphicsLayerScope with alpha and optional translation/scale.
 */
public final class GraphicsLayerUpdater implements Function1<GraphicsLayerScope, Unit> {

    private final float alpha;
    private final float offset;
    private final int variant;

    public static final int STACK_CARD = 0;
    public static final int CARD_DEAL = 1;

    public GraphicsLayerUpdater(float alpha, float offset, int variant) {
        this.alpha = alpha;
        this.offset = offset;
        this.variant = variant;
    }

    @Override
    public Unit invoke(GraphicsLayerScope scope) {
        scope.setAlpha(alpha);
        switch (variant) {
            case STACK_CARD -> {
                // Scale drops 0.25 per unit of offset and is clamped to 0.75..1: offset 0.4 gives
                // 0.9, offset 2 gives 0.5 which clamps to 0.75; translation is −16 per unit, so
                // offset 2 lifts the layer 32 pixels.
                float scale = 1f - (0.25f * offset);
                scope.setScaleX(RangesKt.coerceIn(scale, 0.75f, 1f));
                scope.setScaleY(RangesKt.coerceIn(scale, 0.75f, 1f));
                scope.setTranslationY(-offset * 16f);
            }
            case CARD_DEAL -> scope.setTranslationY(-offset * 4f);
            // Any other variant uses offset directly as the scale on both axes, with no clamping
            // and no translation.
            default -> {
                scope.setScaleX(offset);
                scope.setScaleY(offset);
            }
        }
        return Unit.INSTANCE;
    }
}
