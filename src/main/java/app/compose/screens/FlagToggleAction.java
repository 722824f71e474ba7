/*
 * Callback that, when invoked, writes a value into one shared MutableState, and kind picks the
 * value. Most kinds store a constant: false, true, null or an empty string, and several kinds
 * write the same one. Kind 15 flips the current Boolean. Any kind outside 0 to 19 writes nothing:
 * it reads the state as a number and returns a scaled Float instead of Unit.
 */
package app.compose.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class FlagToggleAction implements Function0 {
    /**
     * Fixed at construction. It selects the value written and, for values outside 0 to 19, whether
     * anything is written at all.
     */
    public final int kind;
    public final MutableState flagState;

    public FlagToggleAction(MutableState flagState, int kind) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                flagState.setValue(false);
                return Unit.INSTANCE;

            case 1:
                flagState.setValue(true);
                return Unit.INSTANCE;

            case 2:
                flagState.setValue(false);
                return Unit.INSTANCE;

            case 3:
                flagState.setValue(false);
                return Unit.INSTANCE;

            case 4:
                flagState.setValue(true);
                return Unit.INSTANCE;

            case 5:
                flagState.setValue(false);
                return Unit.INSTANCE;

            case 6:
                flagState.setValue(null);
                return Unit.INSTANCE;

            case 7:
                flagState.setValue("");
                return Unit.INSTANCE;

            case 8:
                flagState.setValue(true);
                return Unit.INSTANCE;

            case 9:
                flagState.setValue(false);
                return Unit.INSTANCE;

            case 10:
                flagState.setValue(true);
                return Unit.INSTANCE;

            case 11:
                flagState.setValue(true);
                return Unit.INSTANCE;

            case 12:
                flagState.setValue(null);
                return Unit.INSTANCE;

            case 13:
                flagState.setValue(false);
                return Unit.INSTANCE;

            case 14:
                flagState.setValue(false);
                return Unit.INSTANCE;

            case 15:
                // Requires the state to hold a non-null Boolean, because a null value fails on
                // unboxing.
                flagState.setValue(!(Boolean) flagState.getValue());
                return Unit.INSTANCE;

            case 16:
                flagState.setValue(true);
                return Unit.INSTANCE;

            case 17:
                flagState.setValue(true);
                return Unit.INSTANCE;

            case 18:
                flagState.setValue(false);
                return Unit.INSTANCE;

            case 19:
                flagState.setValue(null);
                return Unit.INSTANCE;

            default:
                // Clamps the stored integer to at least 10 and divides by 100. So 5 gives 0.1 and
                // 50 gives 0.5, and the state itself is left unchanged.
                return RangesKt.coerceAtLeast(((Number)flagState.getValue()).intValue(), 10) / 100.0F;
        }
    }
}
