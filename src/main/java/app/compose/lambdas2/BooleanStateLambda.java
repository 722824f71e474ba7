/*
 * Bundles many no-argument callbacks over one Compose MutableState into a single Function0, with
 * kind choosing the action at each invoke. Most kinds write a fixed value. Some go through the
 * login screen's setLoading or setShown helpers, and others store true, false or null straight
 * into the state. Only kind 10 reads instead and returns the current Boolean; every other kind
 * returns Unit.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateLambda implements Function0 {
    /**
     * Chosen once at construction; values outside 0 to 28 take the default branch, which stores
     * false.
     */
    public final int kind;
    public final MutableState state;

    public BooleanStateLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2 and 5 to 9 clear loading, kinds 1 and 3 hide and kind 4 shows, all through
        // the helpers rather than setValue.
        switch (kind) {
            case 0:
                LoginScreenKt.setLoading(state, false);
                return Unit.INSTANCE;
            case 1:
                LoginScreenKt.setShown(state, false);
                break;
            case 2:
                LoginScreenKt.setLoading(state, false);
                break;
            case 3:
                LoginScreenKt.setShown(state, false);
                break;
            case 4:
                LoginScreenKt.setShown(state, true);
                break;
            case 5:
                LoginScreenKt.setLoading(state, false);
                break;
            case 6:
                LoginScreenKt.setLoading(state, false);
                break;
            case 7:
                LoginScreenKt.setLoading(state, false);
                break;
            case 8:
                LoginScreenKt.setLoading(state, false);
                break;
            case 9:
                LoginScreenKt.setLoading(state, false);
                break;
            case 10:
                // The cast and unboxing throw if the state holds null or a non-Boolean, for
                // example after one of kinds 16 to 20 has stored null.
                Boolean value = (Boolean) state.getValue();
                value.booleanValue();
                return value;
            case 11:
                state.setValue(true);
                break;
            case 12:
                state.setValue(false);
                break;
            case 13:
                state.setValue(false);
                break;
            case 14:
                state.setValue(false);
                break;
            case 15:
                state.setValue(false);
                break;
            case 16:
                // Kinds 16 to 20 clear the state to null, so the state is not limited to Boolean
                // values.
                state.setValue(null);
                break;
            case 17:
                state.setValue(null);
                break;
            case 18:
                state.setValue(null);
                break;
            case 19:
                state.setValue(null);
                break;
            case 20:
                state.setValue(null);
                break;
            case 21:
                state.setValue(false);
                break;
            case 22:
                state.setValue(false);
                break;
            case 23:
                state.setValue(false);
                break;
            case 24:
                state.setValue(false);
                break;

            case 25:
                state.setValue(false);
                break;
            case 26:
                state.setValue(false);
                break;
            case 27:
                state.setValue(false);
                break;
            case 28:
                state.setValue(false);
                break;

            default:
                state.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
