/*
 * Stores a button list, a click callback and flags, and on invoke passes them to
 * notificationButtons with a composer.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.models.NotificationButton;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards (buttons, onButtonClick, flags) to notificationButtons.
 */
public final class RecomposeWrapper implements Function2<Composer, Integer, Unit> {

    private final List<NotificationButton> buttons;
    private final Function1<NotificationButton, Unit> callback;
    private final int flags;
    private final int variant;

    /**
     * The constructor takes flags and variant first, ahead of the buttons and callback, unlike the
     * field order.
     */
    public RecomposeWrapper(int flags, int variant, List<NotificationButton> buttons, Function1<NotificationButton, Unit> callback) {
        this.buttons = buttons;
        this.callback = callback;
        this.flags = flags;
        this.variant = variant;
    }

    @Override
    public Unit invoke(Composer composer, Integer _flags) {
        int f = flags | 1;
        // Both branches make the same call, so variant does not change what is shown; the flags
        // get their lowest bit set first.
        switch (variant) {
            case 0 -> HomeScreenKt.notificationButtons(buttons, callback, composer, RecomposeScopeImplKt.updateChangedFlags(f));
            default -> HomeScreenKt.notificationButtons(buttons, callback, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        }
        return Unit.INSTANCE;
    }
}
