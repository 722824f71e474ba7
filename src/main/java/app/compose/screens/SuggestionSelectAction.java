/*
 * Callback for picking a suggestion. It copies the stored suggestion text into the text state,
 * then clears the visibility state: to null for kind 0 and to false for any other kind.
 */
package app.compose.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuggestionSelectAction implements Function0 {
    public final int kind;
    public final String suggestion;
    public final MutableState textState;
    public final MutableState visibleState;

    public SuggestionSelectAction(String suggestion, MutableState textState,
                                  MutableState visibleState, int kind) {
        this.kind = kind;
        this.suggestion = suggestion;
        this.textState = textState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Whatever holds visibleState must accept null for kind 0 and a Boolean for every other
        // kind.
        switch(this.kind) {
            case 0:
                this.textState.setValue(this.suggestion);
                this.visibleState.setValue(null);
                return Unit.INSTANCE;
            default:
                this.textState.setValue(this.suggestion);
                this.visibleState.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
