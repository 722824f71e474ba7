/*
 * Captures the arguments of DailyComponentAssemble, including a trailing composable content
 * lambda, so it can be called again later with just a composer.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Invokes DailyComponentAssemble with the captured values, a trailing composable and extra flags.
 */
public final class ParameterizedComposableInvoker implements Function2<Composer, Integer, Unit> {

    private final int index;
    private final int total;
    private final int count;
    private final float weight;
    private final float fraction;
    private final boolean enabled;
    private final Modifier modifier;
    /**
     * Passed on as the content argument of DailyComponentAssemble; it is not invoked here.
     */
    private final Function2<Composer, Integer, Unit> content;
    private final int flags;
    private final int extraFlags;

    public ParameterizedComposableInvoker(int index, int total, int count, float weight, float fraction, boolean enabled, Modifier modifier, Function2<Composer, Integer, Unit> content, int flags, int extraFlags) {
        this.index = index;
        this.total = total;
        this.count = count;
        this.weight = weight;
        this.fraction = fraction;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer _flags) {
        // Only flags gets its lowest bit set and goes through updateChangedFlags; extraFlags is
        // passed unchanged as the last argument, and the Integer argument is ignored.
        int f = flags | 1;
        DailyBonusScreenKt.DailyComponentAssemble(index, total, count, weight, fraction, enabled, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(f), extraFlags);
        return Unit.INSTANCE;
    }
}
