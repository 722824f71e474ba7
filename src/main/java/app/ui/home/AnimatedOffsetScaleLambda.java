/*
 * Supplies two kinds of Compose layer callbacks, each reading the current values of two Animatable
 * instances whenever it runs. With kind 0 it turns the two animated floats into a rounded integer
 * offset. With any other kind it scales a graphics layer by the second value times a small sine
 * pulse driven by the first. The values are read inside invoke rather than at construction, so
 * each call uses the latest animation values.
 */
package app.ui.home;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class AnimatedOffsetScaleLambda implements Function1 {
    // 0 computes an offset, anything else applies a scale to the layer
    public final int kind;
    public final Animatable primary;
    public final Animatable secondary;

    public AnimatedOffsetScaleLambda(Animatable primary, Animatable secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                {
                    Density density = (Density) p0;
                    // Each float is rounded to the nearest int, so 12.6 and -3.4 give
                    // IntOffset(13, -3). The packed value is boxed because invoke must return an
                    // Object.
                    return IntOffset.box_impl(IntOffsetKt.IntOffset(MathKt.roundToInt(((Number) primary.getValue())
                            .floatValue()), MathKt.roundToInt(((Number) this.secondary.getValue()).floatValue())));
                }
            default:
                {
                    GraphicsLayerScope scope = (GraphicsLayerScope) p0;
                    // small pulse that peaks halfway through the first animatable's 0..180 range
                    float pulse = (float) Math.sin(RangesKt.coerceIn(((Number) primary.getValue()).floatValue()
                            / 180.0F, 0.0F, 1.0F) * 3.1415927F) * 0.04F;
                    Animatable secondary = this.secondary;
                    float floatValue = ((Number) secondary.getValue()).floatValue();
                    // If primary is 90, the ratio is 0.5 and sin(0.5π)·0.04 gives a pulse of 0.04
                    // and a factor of 1.04. At 0, or at 180 and above (clamped to 1), the sine is
                    // about zero, so the layer scales by secondary alone.
                    float factor = pulse + 1.0F;
                    scope.setScaleX(floatValue * factor);
                    // Both axes use the same factor, so the scale stays uniform.
                    scope.setScaleY(((Number) secondary.getValue()).floatValue() * factor);
                    return Unit.INSTANCE;
                }
        }
    }
}
