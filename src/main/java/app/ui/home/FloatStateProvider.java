/*
 * Lambda that reads a float from a Compose State each time it is called, so the state is read
 * where the lambda runs rather than where it is built.
 */
package app.ui.home;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class FloatStateProvider implements Function0 {
    public final int variant;
    public final State value;

    public FloatStateProvider(State state, int variant) {
        this.variant = variant;
        this.value = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((Number) this.value.getValue()).floatValue();
            case 1:
                return ((Number) this.value.getValue()).floatValue();
            case 2:
                return ((Number) this.value.getValue()).floatValue();
            default:
                // Only this case tolerates a null state, falling back to 1.0. Cases 0 to 2 call
                // getValue directly.
                return Float.valueOf(this.value != null ? ((Number) this.value.getValue()).floatValue() : 1.0f);
        }
    }
}
