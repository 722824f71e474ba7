/*
 * Click handler that plays a text-handle-move haptic tick and then runs the wrapped click
 * callback.
 */
package app.compose.components;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticClickAction implements Function0 {
    public final HapticFeedback haptic;
    public final Function0 onClick;
    /**
     * Either value of mode leads to the same steps: haptic first, then onClick.
     */
    public final int mode;

    public HapticClickAction(HapticFeedback haptic, Function0 onClick, int mode) {
        this.mode = mode;
        this.haptic = haptic;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        if (mode != 0) {
            HapticFeedback feedback = haptic;
            // The feedback fires before onClick, so the tick still plays even if the callback
            // throws.
            feedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getTextHandleMove_5zf0vsI());
            onClick.invoke();
            return Unit.INSTANCE;
        }
        HapticFeedback feedback2 = haptic;
        feedback2.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getTextHandleMove_5zf0vsI());
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
