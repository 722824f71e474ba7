/*
 * Restart lambda for BoxContent. It stores every argument of one call and, when the composer
 * re-runs that scope, replays BoxContent with them and the saved change flags.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BoxContentComposable implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float width;
    public final float height;
    public final Function3 content;
    /**
     * changed holds the per-parameter change bits of the original call; changedExtra is passed
     * through as is.
     */
    public final int changed;
    public final int changedExtra;

    public BoxContentComposable(Modifier modifier, long color, float width, float height, Function3 content, int changed, int changedExtra) {
        this.modifier = modifier;
        this.color = color;
        this.width = width;
        this.height = height;
        this.content = content;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 marks the call as a restart, and updateChangedFlags adapts the saved bits for
        // reuse in this later call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RedesignComponentsKt.BoxContent(this.modifier, this.color, this.width, this.height, this.content, composer, updateChangedFlags, this.changedExtra);
        return Unit.INSTANCE;
    }
}
