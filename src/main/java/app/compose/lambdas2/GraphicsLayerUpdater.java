/*
 * Applies animated values from two Compose State objects to a GraphicsLayerScope, as a Function1
 * whose kind picks which layer properties each state drives. Kind 0 scales from the first state
 * and fades from the second. Kinds 1 to 7 fade from the first and shift vertically from the
 * second, and any other kind shifts from the first and scales from the second. The states are read
 * on every invoke, so each call applies their current values, and each branch returns Unit.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerUpdater
        implements Function1 {
    /**
     * Fixed at construction; only 0 to 7 have their own branches, so any other value, negative
     * ones included, takes the default.
     */
    public final int kind;
    /**
     * Must hold a Number, since each branch casts its value; it is read as the scale, alpha or
     * translation depending on kind.
     */
    public final State primaryState;
    public final State secondaryState;

    public GraphicsLayerUpdater(State primaryState, State secondaryState, int kind) {
        this.kind = kind;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object input) {
        // The cast fails at once if invoke is given anything other than a GraphicsLayerScope.
        GraphicsLayerScope scope = (GraphicsLayerScope) input;
        switch (kind) {
            case 0: {
                // Throws if scope is null, before any property is written.
                scope.getClass();
                // X and Y get the same value, giving uniform scaling; for example a state of 0.5
                // halves both dimensions.
                scope.setScaleX(((Number) this.primaryState.getValue()).floatValue());
                scope.setScaleY(((Number) this.primaryState.getValue()).floatValue());
                float alphaVal = ((Number) this.secondaryState.getValue()).floatValue();
                scope.setAlpha(alphaVal);
                return Unit.INSTANCE;
            }

            // Kinds 1 through 7 run identical code.
            case  1: {
                scope.getClass();
                float alphaVal = ((Number) this.primaryState.getValue()).floatValue();
                scope.setAlpha(alphaVal);
                float translationYVal = ((Number) this.secondaryState.getValue()).floatValue();
                scope.setTranslationY(translationYVal);
                return Unit.INSTANCE;
            }

            case 2: {
                scope.getClass();
                float alphaVal = ((Number) this.primaryState.getValue()).floatValue();
                scope.setAlpha(alphaVal);
                float translationYVal = ((Number) this.secondaryState.getValue()).floatValue();
                scope.setTranslationY(translationYVal);
                return Unit.INSTANCE;
            }

            case 3: {
                scope.getClass();
                float alphaVal = ((Number) this.primaryState.getValue()).floatValue();
                scope.setAlpha(alphaVal);
                float translationYVal = ((Number) this.secondaryState.getValue()).floatValue();
                scope.setTranslationY(translationYVal);
                return Unit.INSTANCE;
            }

            case 4: {
                scope.getClass();
                float alphaVal = ((Number) this.primaryState.getValue()).floatValue();
                scope.setAlpha(alphaVal);
                float translationYVal = ((Number) this.secondaryState.getValue()).floatValue();
                scope.setTranslationY(translationYVal);
                return Unit.INSTANCE;
            }

            case 5: {
                scope.getClass();
                float alphaVal = ((Number) this.primaryState.getValue()).floatValue();
                scope.setAlpha(alphaVal);
                float translationYVal = ((Number) this.secondaryState.getValue()).floatValue();
                scope.setTranslationY(translationYVal);
                return Unit.INSTANCE;
            }

            case 6: {
                scope.getClass();
                float alphaVal = ((Number) this.primaryState.getValue()).floatValue();
                scope.setAlpha(alphaVal);
                float translationYVal = ((Number) this.secondaryState.getValue()).floatValue();
                scope.setTranslationY(translationYVal);
                return Unit.INSTANCE;
            }

            case 7: {
                scope.getClass();
                float alphaVal = ((Number) this.primaryState.getValue()).floatValue();
                scope.setAlpha(alphaVal);
                float translationYVal = ((Number) this.secondaryState.getValue()).floatValue();
                scope.setTranslationY(translationYVal);
                return Unit.INSTANCE;
            }

            // Uses the same uniform scaling as kind 0, but taken from the second state, with the
            // first state now driving translation.
            default:
                scope.getClass();
                float translationYVal = ((Number) this.primaryState.getValue()).floatValue();
                scope.setTranslationY(translationYVal);
                scope.setScaleX(((Number) this.secondaryState.getValue()).floatValue());
                scope.setScaleY(((Number) this.secondaryState.getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
