/*
 * Keeps the click callback, count, title, selected flag, two more callbacks and modifier of one
 * OfferCard call so Compose can replay it with a new Composer. invoke passes them in constructor
 * order, ignores its second argument, and sends the stored changed flags with bit 0 set through
 * updateChangedFlags.
 */
package app.compose.earn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OfferCardWrapper implements Function2 {
    public final Function0 onClick;
    public final int count;
    public final String title;
    public final boolean selected;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Modifier modifier;
    public final int changed;

    public OfferCardWrapper(Function0 onClick, int count, String title, boolean selected, Function0 onPrimary,
            Function0 onSecondary, Modifier modifier, int changed) {
        this.onClick = onClick;
        this.count = count;
        this.title = title;
        this.selected = selected;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        // For example, stored changed 10 becomes 11 before updateChangedFlags remaps it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        EarnScreenKt.OfferCard(onClick, count, title, selected, onPrimary, onSecondary, modifier, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
