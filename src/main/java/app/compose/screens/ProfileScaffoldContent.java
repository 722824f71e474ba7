/*
 * Content block handed to a scaffold: given the scaffold's PaddingValues, a Composer and a changed
 * mask, it draws the profile screen's body inside a padded container. It holds every callback,
 * state object and helper that the body needs. It hands all of them, plus the padding's bottom
 * inset, to a ProfileBoxContent wrapped in a remembered composable lambda. Only the padding takes
 * part in the skip check; the captured fields are final and are never compared.
 */
package app.compose.screens;

import app.compose.lambdas.NotifyQueue2;

import android.content.Context;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ClipboardManager;

import app.compose.components.AppScaffold;
import app.compose.containers.ScaffoldContainer;
import app.config.StringBundle;

import com.privolia.app.compose.viewmodel.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ProfileScaffoldContent implements Function3 {
    public final NotifyQueue2 navigation;
    public final StringBundle sheetHost;
    public final Function0<Unit> onCopy;
    public final Function0<Unit> onShare;
    public final Function0<Unit> onLogout;
    public final Function0<Unit> onEdit;
    public final Function0<Unit> onHelp;
    public final Context context;
    public final ProfileViewModel viewModel;
    public final SheetState sheetState;
    public final State listState;
    public final MutableState nameState;
    public final MutableState emailState;
    public final MutableState phoneState;
    public final MutableState avatarState;
    public final MutableState dialogState;
    public final FlingBehavior flingBehavior;
    public final ClipboardManager clipboardManager;

    /**
     * The argument order differs from the field order: fling behavior and clipboard come first,
     * and the dialog state comes last.
     */
    public ProfileScaffoldContent(
            FlingBehavior flingBehavior, ClipboardManager clipboardManager,
            NotifyQueue2 navigation, StringBundle sheetHost,
            Function0 onCopy, Function0 onShare, Function0 onLogout,
            Function0<Unit> onEdit, Function0<Unit> onHelp,
            Context context, ProfileViewModel viewModel,
            SheetState sheetState, State listState, MutableState nameState,
            MutableState emailState, MutableState phoneState,
            MutableState avatarState, MutableState dialogState) {

        this.flingBehavior = flingBehavior;
        this.clipboardManager = clipboardManager;
        this.navigation = navigation;
        this.sheetHost = sheetHost;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onLogout = onLogout;
        this.onEdit = onEdit;
        this.onHelp = onHelp;
        this.context = context;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
        this.listState = listState;
        this.nameState = nameState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.avatarState = avatarState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Throws NullPointerException if padding is null, before any composer work.
        padding.getClass();

        // If bits 1 and 2 say nothing yet about the padding, the composer is asked. The answer 4
        // records the padding as changed, and 2 records it as unchanged.
        if (((changed & 6) == 0)) {
            changed |= composer.changed(padding) ? 4 : 2;
        }

        // Skips only when bit 0 is clear, bits 1 and 4 are set, and the composer allows skipping.
        // For example, 18 passes this test, while 19 and 20 fail it.
        if (((changed & 19) == 18) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start and end of the trace are guarded by the same check, so events stay paired
            // while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2137556664, changed,
                    -1, "com.privolia.app.compose.screens.profile.ProfileScreen.<anonymous> (ProfileScreen.kt:199)");
            }

            // Only the bottom inset is passed to the body on its own; the full padding goes onto
            // the container's modifier below.
            float bottomPadding = padding.calculateBottomPadding_D9Ej5fM();
            // The inner lambda is remembered under a fixed key, so recompositions reuse the same
            // lambda object. Its block is then refreshed with a new ProfileBoxContent built from
            // the current fields.
            ScaffoldContainer.ContentBox(
                    AppScaffold.applyPadding(Modifier.Companion,
                            padding),
                    false, 0L,
                    ComposableLambdaKt.rememberComposableLambda(
                            1220008435,
                            true,
                            new ProfileBoxContent(
                                    bottomPadding, this.flingBehavior, this.clipboardManager, this.navigation, this.sheetHost,
                                    this.onCopy, this.onShare, this.onLogout, this.onEdit, this.onHelp, this.context,
                                    this.viewModel, this.sheetState, this.listState, this.nameState, this.emailState,
                                    this.phoneState, this.avatarState, this.dialogState
                            ),
                            composer,
                            54
                    ),

                    composer, 3120, 4
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
