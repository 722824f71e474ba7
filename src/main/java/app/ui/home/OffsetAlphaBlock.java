/*
 * graphicsLayer block that shifts content vertically by an offset held in a state, measured in dp,
 * and hides the content when dimmed.
 */
package app.ui.home;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetAlphaBlock implements Function1 {
    public final State offsetState;
    public final boolean translateEnabled;
    public final boolean dimmed;

    public OffsetAlphaBlock(boolean translateEnabled, State offsetState, boolean dimmed) {
        this.translateEnabled = translateEnabled;
        this.offsetState = offsetState;
        this.dimmed = dimmed;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object graphicsLayerScope) {
        GraphicsLayerScope scope = (GraphicsLayerScope) graphicsLayerScope;
        scope.getClass();
        float dimmedAlpha = 0.0f;
        float translationY = 0.0f;
        if (this.translateEnabled) {
            // A null state, or translateEnabled set to false, leaves the translation at 0.
            float offset = this.offsetState != null ? ((Number) this.offsetState.getValue()).floatValue() : 0.0f;
            // Multiplying by density converts dp to pixels. For example, an offset of 4 at density
            // 2.5 moves the layer by 10 px.
            translationY = offset * scope.getDensity();
        }
        scope.setTranslationY(translationY);
        // dimmedAlpha is 0, so a dimmed layer is fully transparent rather than faded.
        scope.setAlpha(!this.dimmed ? 1.0f : dimmedAlpha);
        return Unit.INSTANCE;
    }
}
