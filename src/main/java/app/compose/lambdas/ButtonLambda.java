/*
 * Replays one EnterpriseSurface call during recomposition. It captures every argument together
 * with the Compose changed and default masks. invoke then calls EnterpriseSurface again with the
 * composer it receives and a refreshed changed mask.
 */
package app.compose.lambdas;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recomposition lambda that renders an enterprise surface with the captured arguments.
public final class ButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final ButtonColors2 colors;
    public final float borderWidth;
    public final boolean enabled;
    public final Brush backgroundBrush;
    public final Brush borderBrush;
    public final PaddingValues contentPadding;
    public final Function3 content;
    /**
     * changed and changed1 hold the caller's changed masks; only changed feeds the mask that is
     * passed on.
     */
    public final int changed;
    public final int changed1;
    /**
     * Default-argument bitmask, forwarded unchanged so that parameters omitted by the caller keep
     * their defaults.
     */
    public final int defaults;

    public ButtonLambda(Modifier modifier, Shape shape, ButtonColors2 colors, float borderWidth, boolean enabled, Brush backgroundBrush, Brush borderBrush, PaddingValues contentPadding, Function3 content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.borderWidth = borderWidth;
        this.enabled = enabled;
        this.backgroundBrush = backgroundBrush;
        this.borderBrush = borderBrush;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // OR-ing 1 sets the lowest bit before updateChangedFlags, which in the Compose changed
        // encoding marks the replayed call as forced.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        EnterpriseSurfacesKt.EnterpriseSurface(this.modifier, this.shape, this.colors, this.borderWidth, this.enabled, this.backgroundBrush, this.borderBrush, this.contentPadding, this.content, composer, changedFlags, this.defaults);
        // The Function2 contract needs a return value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
