/*
 * Defers a notification button click: invoke calls the captured onButtonClick with the captured
 * button and returns Unit.
 */
package app.ui.home;

import com.privolia.app.models.NotificationButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Invokes onButtonClick(button).
 */
public final class NotificationButtonAction implements Function0<Object> {
    private final Function1<NotificationButton, Unit> onButtonClick;
    private final NotificationButton button;
    private final int variant;

    public NotificationButtonAction(Function1<NotificationButton, Unit> onButtonClick, NotificationButton button, int variant) {
        this.onButtonClick = onButtonClick;
        this.button = button;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // Every variant value takes the same path, so variant does not change the outcome.
        return switch (variant) {
            case 0 -> {
                onButtonClick.invoke(button);
                yield Unit.INSTANCE;
            }
            default -> {
                onButtonClick.invoke(button);
                yield Unit.INSTANCE;
            }
        };
    }
}
