/*
 * Graphics-layer block that takes the layer alpha from a float state when animated is true and
 * otherwise leaves the layer fully opaque.
 */
package app.compose.components;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalAlphaBlock implements Function1 {

    public final boolean animated;

    public final State<Float> alphaState;

    public ConditionalAlphaBlock(boolean animated, State<Float> state) {
        this.animated = animated;
        this.alphaState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        float layerAlpha = 1.0f;
        // When animated is false the state is never read, so changes to it do not re-run this
        // block.
        if (this.animated) {
            layerAlpha = ((Number) this.alphaState.getValue()).floatValue();
        }
        graphicsLayerScope.setAlpha(layerAlpha);
        return Unit.INSTANCE;
    }
}
