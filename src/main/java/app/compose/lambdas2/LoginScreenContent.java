/*
 * Body of the login screen's scaffold, run with the scaffold's padding. It builds a modifier chain
 * from the scaffold padding, a graphics layer driven by alphaState and a pointer handler built
 * from the focus manager, then places the login body inside a ContentContainer. After that it
 * reads shared state to add overlays: a modal bottom sheet while showSheet is true, a terms web
 * page while showTos is true, and an account-limit or account-deleted dialog depending on the
 * current uiState value. Each callback it hands down is kept with
 * rememberedValue/updateRememberedValue and rebuilt only when its captured inputs change. The
 * MutableState objects are shared with the nested lambdas, so writes there drive the next
 * recomposition here.
 */
package app.compose.lambdas2;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.privolia.app.compose.viewmodel.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import app.compose.components.AppScaffold;
import app.compose.components.OfferwallUi;
import app.compose.containers.ContentContainer;
import app.compose.lambdas.ActionLambda;
import app.compose.lambdas.EffectScopeAction;
import app.config.StringBundle;
import app.state.AccountDeletedResult;
import app.state.AccountLimitReached;
import app.state.ActionResult;

/**
 * Holds everything captured from the enclosing login screen; the instance is invoked by the
 * scaffold as its padding-aware content.
 */
public final class LoginScreenContent implements Function3 {
    public final FocusManager focusManager;
    public final State uiState;
    public final StringBundle stringBundle;
    public final MutableState offset;
    public final LoginViewModel viewModel;
    public final CoroutineScope scope;
    public final Context context;
    public final Function0 onBack;
    public final SheetState sheetState;
    public final float padding;
    public final boolean enabled;
    public final PagerState pagerState;
    public final State alphaState;
    public final LottieAnimationState lottieState;
    public final MutableState showTos;
    public final LottieCompositionResult lottieComposition;
    public final MutableState password;
    public final MutableState showSheet;

    /**
     * Parameter order differs from field order; the argument named email is stored in password,
     * and that field is what LoginBodyLambda, ControllerCallback and EarnUiState receive.
     */
    public LoginScreenContent(State alphaState, FocusManager focusManager, SheetState sheetStatex, StringBundle stringBundle, LoginViewModel viewModelx, CoroutineScope scope, Context context, Function0 onBack, PagerState pagerState, float padding, boolean enabled, State uiStatex, MutableState email, MutableState offset, MutableState showSheet, LottieAnimationState animHolder, LottieCompositionResult composition, MutableState showTosx) {
        this.alphaState = alphaState;
        this.focusManager = focusManager;
        this.sheetState = sheetStatex;
        this.stringBundle = stringBundle;
        this.viewModel = viewModelx;
        this.scope = scope;
        this.context = context;
        this.onBack = onBack;
        this.pagerState = pagerState;
        this.padding = padding;
        this.enabled = enabled;
        this.uiState = uiStatex;
        this.password = email;
        this.offset = offset;
        this.showSheet = showSheet;
        this.lottieState = animHolder;
        this.lottieComposition = composition;
        this.showTos = showTosx;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());

        return Unit.INSTANCE;
    }

    /**
     * i carries the Compose change flags for paddingValues, with bit 0 as the force flag.
     */
    public final void invoke(PaddingValues paddingValues, Composer composer, int i) {
        int i2;
        // When the bits under mask 6 are both clear, the caller left paddingValues' change state
        // unknown, so it is compared here: 4 marks changed, 2 unchanged. For example, i = 0 with
        // unchanged padding gives i2 = 2.
        if ((i & 6) == 0) {
            i2 = i | (composer.changed(paddingValues) ? 4 : 2);
        } else {
            i2 = i;
        }
        // The body is skipped only when bit 0 is clear, bits 2 and 16 are set and the composer
        // allows skipping. For example, i2 = 18 can skip, while 19 (forced) or 20 (padding
        // changed, 20 & 19 = 16) always run the body.
        if ((i2 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a tracer is active; the traceEventEnd at the end is guarded
            // by the same check so start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1511255932, i2, -1, "com.privolia.app.compose.screens.auth.LoginScreen.<anonymous> (LoginScreen.kt:332)");
            }
            Modifier applyPadding = AppScaffold.applyPadding(Modifier.Companion, paddingValues);
            State alphaState = this.alphaState;
            boolean alphaChanged = composer.changed(alphaState);
            Object layerBlock = composer.rememberedValue();
            // The graphics-layer block is rebuilt only when the alphaState object changes or the
            // slot is still empty, so graphicsLayer receives the same block instance across
            // recompositions.
            if (alphaChanged || layerBlock == Composer.Companion.getEmpty()) {
                layerBlock = new EffectScopeAction(alphaState, 3);
                composer.updateRememberedValue(layerBlock);
            }
            Modifier modifierGraphicsLayer = GraphicsLayerModifierKt.graphicsLayer(applyPadding, (Function1) layerBlock);
            Unit unit = Unit.INSTANCE;
            FocusManager focusManager = this.focusManager;
            // changedInstance compares the focus manager by identity; a new instance yields a new
            // FocusClearLambda, while the pointerInput key itself stays Unit.
            boolean z = composer.changedInstance(focusManager);
            Object next = composer.rememberedValue();
            if (z || next == Composer.Companion.getEmpty()) {
                next = new FocusClearLambda(focusManager, null, 0);
                composer.updateRememberedValue(next);
            }
            Modifier modifierPointerInput = SuspendingPointerInputFilterKt.pointerInput(modifierGraphicsLayer, unit, (Function2) next);

            float f = this.padding;

            // rememberComposableLambda keeps one ComposableLambda under its key across
            // recompositions and swaps in the freshly built LoginBodyLambda, which gets the pager,
            // padding, enabled flag, strings, uiState, the shared states and the Lottie objects.
            ContentContainer.container(modifierPointerInput, false, 0L, ComposableLambdaKt.rememberComposableLambda(483067319, true, new LoginBodyLambda(this.pagerState, f, this.enabled, this.stringBundle, this.uiState, this.password, this.offset, this.showSheet, this.lottieState, this.lottieComposition), composer, 54), composer, 3120, 4);

            // The bottom sheet is composed only while showSheet holds true; otherwise only an
            // empty group is emitted.
            if (((Boolean) this.showSheet.getValue()).booleanValue()) {
                // Each branch opens a replace group with its own key, so the slot table tells the
                // sheet and no-sheet layouts apart; the shared endReplaceGroup below closes
                // whichever one was opened.
                composer.startReplaceGroup(1988895382);
                MutableState state = this.showSheet;
                Object next2 = composer.rememberedValue();
                // No change check here, so the FlagAction over showSheet is built once per slot
                // and stays bound to the first showSheet object seen; it is passed as the sheet's
                // dismiss request.
                if (next2 == Composer.Companion.getEmpty()) {
                    next2 = new FlagAction(state, 1);
                    composer.updateRememberedValue(next2);
                }
                Function0 function0 = (Function0) next2;
                long transparent_0d7_KjU = Color.Companion.getTransparent_0d7_KjU();
                float f2 = this.padding;
                StringBundle stringBundle = this.stringBundle;
                CoroutineScope coroutineScope = this.scope;
                Context context = this.context;
                LoginViewModel loginViewModel = this.viewModel;
                Function0 function02 = this.onBack;
                // The sheet's content receives the scope, context, view model, onBack and the
                // showSheet, showTos, offset and password states, so actions inside the sheet can
                // flip the same flags this method reads.
                ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1216985716, true, new ControllerCallback(f2, stringBundle, coroutineScope, context, loginViewModel, function02, this.showSheet, this.showTos, this.offset, this.password), composer, 54);
                ModalBottomSheetKt.ModalBottomSheet_dYc4hso(function0, null, this.sheetState, 0.0f, null, transparent_0d7_KjU, 0L, 0.0f, 0L, null, null, null, composableLambdaRememberComposableLambda, composer, 805502982, 384, 3546);
            } else {
                composer.startReplaceGroup(1993954086);
            }
            composer.endReplaceGroup();

            boolean zBooleanValue = ((Boolean) this.showTos.getValue()).booleanValue();

            // While showTos is true, a terms web page is shown above the screen, titled from
            // stringBundle.title.
            if (zBooleanValue) {
                composer.startReplaceGroup(1994065407);
                String strTitle = this.stringBundle.title;
                MutableState mutableState = this.showTos;
                MutableState mutableState2 = this.showSheet;
                Object next3 = composer.rememberedValue();
                if (next3 == Composer.Companion.getEmpty()) {
                    // The close callback, AppNestedScrollConnection over showTos and showSheet, is
                    // remembered without a change check, so one instance serves every
                    // recomposition of this slot.
                    next3 = new AppNestedScrollConnection(mutableState, mutableState2, 0);
                    composer.updateRememberedValue(next3);
                }
                // The page address is a fixed string; only the title comes from the string bundle.
                OfferwallUi.showWebPage("https://api.terms.example/?page=terms&ref=PROMOVIP", strTitle, (Function0) next3, composer, 390);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1994379654);
                composer.endReplaceGroup();
            }

            // A uiState value that is not an AccountLimitReached is narrowed to null, so the limit
            // dialog is skipped.
            ActionResult actionResult = (ActionResult) this.uiState.getValue();
            if (!(actionResult instanceof AccountLimitReached)) {
                actionResult = null;
            }
            AccountLimitReached accountLimitReached = (AccountLimitReached) actionResult;
            if (accountLimitReached != null) {

                composer.startReplaceGroup(1994566398);
                LoginViewModel loginViewModel2 = this.viewModel;
                boolean viewModelChanged = composer.changedInstance(loginViewModel2);
                Object next4 = composer.rememberedValue();
                if (viewModelChanged || next4 == Composer.Companion.getEmpty()) {
                    // MainScreenContent kind 0 over the view model is the limit dialog's dismiss
                    // action; the account-deleted dialog below uses kind 1.
                    next4 = new MainScreenContent(loginViewModel2, 0);
                    composer.updateRememberedValue(next4);
                }

                Function0<Unit> function04 = (Function0) next4;
                LoginViewModel loginViewModel3 = this.viewModel;
                CoroutineScope coroutineScope2 = this.scope;
                Context context2 = this.context;
                Function0 function05 = this.onBack;
                MutableState mutableState3 = this.offset;
                MutableState mutableState4 = this.password;
                // Bitwise | rather than || makes every changed/changedInstance call run on each
                // pass, so each records its value in its slot even when an earlier one already
                // reports a change.
                boolean z2 = composer.changedInstance(loginViewModel3) | composer.changedInstance(coroutineScope2) | composer.changedInstance(context2) | composer.changed(function05);
                Object next5 = composer.rememberedValue();
                if (z2 || next5 == Composer.Companion.getEmpty()) {
                    // The confirm action gets the view model, scope, context, onBack and the
                    // offset and password states, and is rebuilt when any of the first four
                    // change.
                    next5 = new EarnUiState(loginViewModel3, coroutineScope2, context2, function05, mutableState3, mutableState4);
                    composer.updateRememberedValue(next5);
                }
                LoginScreenKt.showAccountLimitReached(accountLimitReached, function04, (Function0) next5, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1995281382);
                composer.endReplaceGroup();
            }

            // uiState is read again for the second dialog; a value that is neither result type
            // shows no dialog.
            ActionResult actionResult2 = (ActionResult) this.uiState.getValue();
            AccountDeletedResult accountDeletedResult = (AccountDeletedResult) (actionResult2 instanceof AccountDeletedResult ? actionResult2 : null);
            if (accountDeletedResult != null) {
                composer.startReplaceGroup(1995473272);
                LoginViewModel deletedViewModel = this.viewModel;
                boolean deletedModelChanged = composer.changedInstance(deletedViewModel);
                Object dismissAction = composer.rememberedValue();
                if (deletedModelChanged || dismissAction == Composer.Companion.getEmpty()) {
                    dismissAction = new MainScreenContent(deletedViewModel, 1);
                    composer.updateRememberedValue(dismissAction);
                }
                Function0 onDismiss = (Function0) dismissAction;
                Function0 onBackAction = this.onBack;
                // The confirm action, ActionLambda kind 1, is rebuilt when the view model instance
                // or onBack changes.
                boolean confirmChanged = composer.changedInstance(deletedViewModel) | composer.changed(onBackAction);
                Object confirmAction = composer.rememberedValue();
                if (confirmChanged || confirmAction == Composer.Companion.getEmpty()) {
                    confirmAction = new ActionLambda(1, deletedViewModel, onBackAction);
                    composer.updateRememberedValue(confirmAction);
                }
                LoginScreenKt.showAccountDeleted(accountDeletedResult, onDismiss, (Function0) confirmAction, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1996071014);
                composer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

}
