/*
 * graphicsLayer block for a card flip driven by one Animatable angle in degrees. Variant 0 styles
 * the front face and any other variant styles the back face. Both faces share the same camera
 * distance, so they appear with matching perspective.
 */
package app.ui.home;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlipRotationBlock implements Function1 {
    public final int variant;
    public final Animatable rotation;
    public final float cameraDistance;

    public FlipRotationBlock(Animatable animatable, float cameraDistance, int variant) {
        this.variant = variant;
        this.rotation = animatable;
        this.cameraDistance = cameraDistance;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object graphicsLayerScope) {
        switch (this.variant) {
            case 0:
                GraphicsLayerScope frontScope = (GraphicsLayerScope) graphicsLayerScope;
                frontScope.getClass();
                float frontRotation = ((Number) this.rotation.getValue()).floatValue();
                frontScope.setRotationY(frontRotation);
                frontScope.setCameraDistance(this.cameraDistance);
                // The front is visible only up to 90 degrees, where it turns edge-on. Past that
                // point it is hidden so the back can take over.
                frontScope.setAlpha(frontRotation <= 90.0f ? 1.0f : 0.0f);
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope backScope = (GraphicsLayerScope) graphicsLayerScope;
                backScope.getClass();
                float backRotation = ((Number) this.rotation.getValue()).floatValue();
                // Subtracting 180 turns the back face toward the viewer. For example, at 120
                // degrees the back is drawn at -60 with alpha 1 while the front has alpha 0.
                backScope.setRotationY(backRotation - 180.0f);
                backScope.setCameraDistance(this.cameraDistance);
                backScope.setAlpha(backRotation > 90.0f ? 1.0f : 0.0f);
                return Unit.INSTANCE;
        }
    }
}
