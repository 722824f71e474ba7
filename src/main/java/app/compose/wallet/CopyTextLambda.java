/*
 * A no-argument callback that copies the captured text to the clipboard and then sets the captured
 * state to true, so a composable observing that state can show the copy happened. It holds nothing
 * beyond the four values fixed at construction.
 */
package app.compose.wallet;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyTextLambda implements Function0 {
    public final ClipboardManager $clipboardManager;
    public final MutableState<Boolean> $copiedState;
    public final String $text;
    public final int variant;

    public CopyTextLambda(ClipboardManager clipboardManager, String text, MutableState<Boolean> copiedState, int variant) {
        this.variant = variant;
        this.$clipboardManager = clipboardManager;
        this.$text = text;
        this.$copiedState = copiedState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The text is wrapped with empty span and paragraph style lists, so only plain
                // characters go to the clipboard. The state is set after the write, so if setText
                // throws, the flag keeps its old value.
                this.$clipboardManager.setText(new AnnotatedString(this.$text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                this.$copiedState.setValue(true);
                return Unit.INSTANCE;
            default:
                this.$clipboardManager.setText(new AnnotatedString(this.$text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                this.$copiedState.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
