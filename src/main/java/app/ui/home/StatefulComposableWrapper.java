/*
 * Captures the card index, card state, enabled and loading flags, retry callback and modifier, and
 * on invoke calls cardFrontFace with them and a composer.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Invokes cardFrontFace (5 data params + modifier) with current values.
 */
public final class StatefulComposableWrapper implements Function2<Composer, Integer, Unit> {

    private final int cardIndex;
    private final CardState state;
    private final boolean enabled;
    private final boolean loading;
    private final Function0<Unit> onRetry;
    private final Modifier modifier;
    private final int flags;

    public StatefulComposableWrapper(int cardIndex, CardState state, boolean enabled, boolean loading, Function0<Unit> onRetry, Modifier modifier, int flags) {
        this.cardIndex = cardIndex;
        this.state = state;
        this.enabled = enabled;
        this.loading = loading;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Composer composer, Integer _flags) {
        // The Integer argument is ignored; the captured flags with their lowest bit set pass
        // through updateChangedFlags, and onRetry is handed over, not called.
        DailyBonusScreenKt.cardFrontFace(cardIndex, state, enabled, loading, onRetry, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
