/*
 * Restarts statusPill with the text, modifier, colour, icon and enabled state captured at
 * construction. The changed argument passed to invoke is not read; the flags come from the
 * captured values.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final ImageVector icon;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Passed to statusPill as captured, without the bit-0 forcing or the updateChangedFlags step
     * applied to changedFlags.
     */
    public final int defaultFlags;

    public ModifierTextLambda(String text, Modifier modifier, long color, ImageVector icon, boolean enabled, int changedFlags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.icon = icon;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        String text = this.text;
        Modifier modifier = this.modifier;
        long color = this.color;
        ImageVector icon = this.icon;
        boolean enabled = this.enabled;
        int defaultFlags = this.defaultFlags;
        // Bit 0 marks the restarted call as forced.
        int flags = this.changedFlags | 1;
        EnterpriseCompositionKt.statusPill(text, modifier, color, icon, enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaultFlags);
        return Unit.INSTANCE;
    }
}
