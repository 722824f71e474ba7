/*
 * Restarts ShapedIcon with the icon, modifier, tint, alpha and shape captured at construction.
 * invoke does not read its changed argument and forces recomposition through the captured flags
 * instead.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapedIconLambda implements Function2 {
    public final ImageVector icon;
    public final Modifier modifier;
    /**
     * Packed colour value handed straight to ShapedIcon.
     */
    public final long tint;
    public final float contentAlpha;
    public final Shape shape;
    public final int changedFlags;

    public ShapedIconLambda(ImageVector icon, Modifier modifier, long tint, float contentAlpha, Shape shape, int changedFlags) {
        this.icon = icon;
        this.modifier = modifier;
        this.tint = tint;
        this.contentAlpha = contentAlpha;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ImageVector imageVector = this.icon;
        Modifier modifier = this.modifier;
        long tint = this.tint;
        float contentAlpha = this.contentAlpha;
        Shape shape = this.shape;
        // Bit 0 forces the restart, and updateChangedFlags then adjusts the captured change bits
        // before the call.
        int flags = this.changedFlags | 1;
        EnterpriseCompositionKt.ShapedIcon(imageVector, modifier, tint, contentAlpha, shape, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
