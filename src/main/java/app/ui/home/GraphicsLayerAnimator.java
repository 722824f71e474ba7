/*
 * Applies one fixed transform to a Compose graphics layer, chosen by kind and driven by a single
 * float captured at construction. Kind 0 sets only alpha, and kind 1 rotates around a point near
 * the top. Every other kind fades the layer in while sliding it up as value rises toward 1.
 */
package app.ui.home;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerAnimator implements Function1 {
    // selects which layer transform is applied
    public final int kind;
    public final float value;

    public GraphicsLayerAnimator(float value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        GraphicsLayerScope scope = (GraphicsLayerScope) p0;
        switch (kind) {
            case 0:
                {
                    scope.setAlpha(this.value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    scope.setRotationZ(this.value);
                    // The origin sits at half the width and a fifth of the height, so the rotation
                    // pivots near the top centre.
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.5F, 0.2F));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    float value = this.value;
                    scope.setAlpha(value);
                    // The drop shrinks as value grows: 0 gives 6 px below, 0.5 gives 3 px and 1
                    // gives none.
                    scope.setTranslationY((1.0F - value) * 6.0F);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    float value = this.value;
                    scope.setAlpha(value);
                    // This is the same fade with a shorter 4 px travel, so a value of 0.5 gives 2
                    // px.
                    scope.setTranslationY((1.0F - value) * 4.0F);
                    return Unit.INSTANCE;
                }
            default:
                {
                    float value = this.value;
                    scope.setAlpha(value);
                    // Kinds 4 and up, and negative kinds, get the 6 px travel used by kind 2.
                    scope.setTranslationY((1.0F - value) * 6.0F);
                    return Unit.INSTANCE;
                }
        }
    }
}
