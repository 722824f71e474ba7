/*
 * Captures the arguments of one BooleanFlagsContent call so Compose can re-run it with a Composer,
 * passing the stored flags and count unchanged and returning Unit.
 */
package app.compose.earn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagsWrapper implements Function2 {
    public final boolean visible;
    public final boolean enabled;
    public final int count;
    public final boolean highlighted;
    public final int changed;

    /**
     * The constructor takes count, changed, then the three flags, but invoke passes visible,
     * enabled, count, highlighted, so keep both orders in mind when adding a parameter.
     */
    public BooleanFlagsWrapper(int count, int changed, boolean visible, boolean enabled, boolean highlighted) {
        this.visible = visible;
        this.enabled = enabled;
        this.count = count;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        EarnScreenKt.BooleanFlagsContent(visible, enabled, count, highlighted, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
