/*
 * A composable content block that takes padding values and draws the support body inside them. It
 * pads the modifier and attaches a pointer handler built from the focus manager and keyboard
 * controller. It then renders a ContentSurface whose content is a SupportBodyLambda carrying the
 * other eleven captured values. The pointer handler is stored in the composition and rebuilt only
 * when one of its two inputs changes, and the body lambda is remembered under a fixed key. Trace
 * start and end calls bracket the work only while a trace is running.
 */
package app.ui.support;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.compose.lambdas.NotifyQueue2;
import app.compose.screens.TapClearFocusSuspend;
import app.config.StringBundle;
import app.state.SupportSuccessState;

import com.privolia.app.compose.viewmodel.SupportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import modifiers.PaddingModifiers;

import surface.ContentSurface;

public final class SupportContentLambda implements Function3<PaddingValues, Composer, Integer, Unit> {
    public final Context $context;
    public final FocusManager $focusManager;
    public final State $isKeyboardVisible;
    public final State $isLoading;
    public final MutableState $message$delegate;
    public final MutableState<Boolean> $showDialog$delegate;
    public final StringBundle $strings;
    public final SoftwareKeyboardController $keyboardController;
    public final State $scrollState;
    public final SupportSuccessState $uiState;
    public final Function0<Unit> $onBack;
    public final NotifyQueue2 $navigator;
    public final SupportViewModel $viewModel;

    /**
     * Only the focus manager and keyboard controller are read directly here; every other argument
     * is handed on unchanged to SupportBodyLambda each time this block runs.
     */
    public SupportContentLambda(FocusManager focusManager, SoftwareKeyboardController keyboardController, State isKeyboardVisible, State scrollState, SupportSuccessState uiState, Function0<Unit> onBack, SupportViewModel viewModel, Context context, NotifyQueue2 navigator, StringBundle strings, State isLoading, MutableState message, MutableState<Boolean> showDialog) {
        this.$focusManager = focusManager;
        this.$keyboardController = keyboardController;
        this.$isKeyboardVisible = isKeyboardVisible;
        this.$scrollState = scrollState;
        this.$uiState = uiState;
        this.$onBack = onBack;
        this.$viewModel = viewModel;
        this.$context = context;
        this.$navigator = navigator;
        this.$strings = strings;
        this.$isLoading = isLoading;
        this.$message$delegate = message;
        this.$showDialog$delegate = showDialog;
    }

    @Override
    public final Unit invoke(PaddingValues paddingValues, Composer composer, Integer changed) {
        // The boxed overload unboxes the flags and delegates, so both entry points share one
        // implementation.
        invoke(paddingValues, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(PaddingValues paddingValues, Composer composer, int changed) {
        int flags = changed;
        // When the caller sent no information about paddingValues (bits 2 and 4 both clear), the
        // composer compares it, adding 4 if it changed and 2 if it did not. With changed = 16 and
        // equal padding, flags becomes 18, 18 & 0x13 is 18, and the block may skip. With changed =
        // 0, flags becomes 2, which never skips.
        if ((flags & 6) == 0) {
            flags |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((flags & 0x13) == 18 && composer.getSkipping()) {
            // Skipping leaves this group's earlier output in place, including the stored pointer
            // handler and body lambda.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1367267876, flags, -1,
                        "com.privolia.app.compose.screens.support.SupportScreen.<anonymous> (SupportScreen.kt:224)");
            }
            Modifier modifier = PaddingModifiers.padded(Modifier.Companion, paddingValues);
            Unit unit = Unit.INSTANCE;
            FocusManager focusManager = this.$focusManager;
            // The non-short-circuit | runs both change checks on every pass, so the composer
            // records the current value of each input even when the first one already differs.
            boolean changedInstance = composer.changedInstance(focusManager);
            SoftwareKeyboardController keyboardController = this.$keyboardController;
            boolean invalid = changedInstance | composer.changed(keyboardController);
            Object pointerHandler = composer.rememberedValue();
            // rememberedValue returns the Empty marker on first composition, so the handler is
            // built then, and afterwards only when an input changed. Otherwise the stored handler
            // is reused, and pointerInput receives the same object as before.
            if (invalid || pointerHandler == Composer.Companion.getEmpty()) {
                pointerHandler = new TapClearFocusSuspend(focusManager, keyboardController, null, 5);
                composer.updateRememberedValue(pointerHandler);
            }
            ContentSurface.render(SuspendingPointerInputFilterKt.pointerInput(modifier, unit, (Function2) pointerHandler), false, 0L,
                    ComposableLambdaKt.rememberComposableLambda(-1904125089, true,
                            new SupportBodyLambda(this.$isKeyboardVisible, this.$scrollState, this.$uiState, this.$onBack,
                                    this.$viewModel, this.$context, this.$navigator, this.$strings, this.$isLoading,
                                    this.$message$delegate, this.$showDialog$delegate),
                            composer, 54),
                    composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
