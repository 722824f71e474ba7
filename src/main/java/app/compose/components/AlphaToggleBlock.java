/*
 * Graphics-layer block that shows or hides content by switching the layer alpha between fully
 * opaque and fully transparent.
 */
package app.compose.components;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaToggleBlock implements Function1 {

    public final boolean visible;

    public AlphaToggleBlock(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        // Only alpha changes, so hidden content keeps its size and place in layout.
        graphicsLayerScope.setAlpha(this.visible ? 1.0f : 0.0f);
        return Unit.INSTANCE;
    }
}
