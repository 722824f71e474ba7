/*
 * Restart lambda shared by ShimmerComponentContent and ShimmerItem. The constructor used fixes
 * mode, and invoke replays the matching function with the saved arguments, the composer it
 * receives, and the change flags with bit 1 set.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShimmerItemContent implements Function2 {
    public final Modifier modifier;
    public final Dp width;
    public final float height;
    public final Shape cornerShape;
    public final int changed;
    public final int changedExtra;
    /**
     * Set only by the constructors: mode 0 by the float-then-Dp overload and mode 1 by the
     * Dp-then-float overload.
     */
    public final int mode;

    /**
     * The overloads differ only in the order of height and width, so Java picks the mode from the
     * argument types at the call site.
     */
    public ShimmerItemContent(Modifier modifier, float height, Dp width, Shape cornerShape, int changed, int changedExtra) {
        this.mode = 0;
        this.modifier = modifier;
        this.height = height;
        this.width = width;
        this.cornerShape = cornerShape;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    // Mode 0 restarts ShimmerComponentContent, mode 1 restarts ShimmerItem
    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.mode != 0) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            // Both target functions take the same arguments in the same order, so the branches
            // differ only in which function they call.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            Shimmer.ShimmerItem(this.height, updateChangedFlags, this.changedExtra, composer, this.modifier, this.cornerShape, this.width);
            return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ShimmerComponent.ShimmerComponentContent(this.height, updateChangedFlags2, this.changedExtra, composer2, this.modifier, this.cornerShape, this.width);
        return Unit.INSTANCE;
    }

    /**
     * Used by ShimmerItem when it registers its restart lambda.
     */
    public ShimmerItemContent(Modifier modifier, Dp width, float height, Shape cornerShape, int changed, int changedExtra) {
        this.mode = 1;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.cornerShape = cornerShape;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }
}
