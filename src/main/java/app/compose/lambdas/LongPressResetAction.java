/*
 * Ends a press. If the accumulated pressDuration exceeds threshold, it plays a long-press haptic
 * and runs onLongPress. In every case it then resets pressDuration to zero.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LongPressResetAction implements Function0 {
    public final float threshold;
    public final HapticFeedback hapticFeedback;
    public final Function0 onLongPress;
    /**
     * Read as a Number and reset by writing a Float zero.
     */
    public final MutableState pressDuration;

    public LongPressResetAction(float threshold, HapticFeedback hapticFeedback, Function0 onLongPress, MutableState pressDuration) {
        this.threshold = threshold;
        this.hapticFeedback = hapticFeedback;
        this.onLongPress = onLongPress;
        this.pressDuration = pressDuration;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // reading the field makes sure EnterpriseNotificationKt is initialised
        ProvidableCompositionLocal providableCompositionLocal = EnterpriseNotificationKt.LocalNotification;
        MutableState pressDuration = this.pressDuration;
        // The comparison is strict: with a threshold of 1.0, a duration of 1.5 fires but 1.0 does
        // not.
        if (((Number) pressDuration.getValue()).floatValue() > this.threshold) {
            int longPress = HapticFeedbackType.Companion.getLongPress_5zf0vsI();
            this.hapticFeedback.performHapticFeedback_CdsT49E(longPress);
            this.onLongPress.invoke();
        }
        // The reset runs whether or not the action fired, so the next press starts from zero
        // instead of adding to this one.
        pressDuration.setValue(0.0F);
        return Unit.INSTANCE;
    }
}
