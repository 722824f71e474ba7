/*
 * Renders the earn screen's body inside a Box by switching on the current offerwall state. A
 * Failure shows an error state with a refresh action built from the view model and the caller's
 * retry callback. An OfferwallSuccess shows the content with the selected ids, progress map, list
 * state, fling behaviour and click callbacks. Any other state sends a report through ErrorReporter
 * and renders nothing. The State holders are read during composition, so this block is tied to
 * changes in the values it reads.
 */
package app.compose.earn;

import android.content.Context;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.state.Failure;
import app.state.OfferwallState;
import app.state.OfferwallSuccess;

import com.privolia.app.compose.viewmodel.EarnViewModel;

import errors.ErrorReporter;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class EarnScreenBody implements Function3 {
    public final EarnViewModel viewModel;
    public final Function0 onRetry;
    public final LazyListState listState;
    public final FlingBehavior flingBehavior;
    public final Function1 onItemClick;
    public final Function1 onDismiss;
    public final Context context;
    public final State uiState;
    public final State selectedIds;
    public final State progressMap;

    public EarnScreenBody(
        EarnViewModel viewModel,
        Function0 onRetry,
        LazyListState listState,
        FlingBehavior flingBehavior,
        Function1 onItemClick,
        Function1 onDismiss,
        Context context,
        State uiState,
        State selectedIds,
        State progressMap
    ) {
        this.viewModel = viewModel;
        this.onRetry = onRetry;
        this.listState = listState;
        this.flingBehavior = flingBehavior;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.context = context;
        this.uiState = uiState;
        this.selectedIds = selectedIds;
        this.progressMap = progressMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope BoxScope = (BoxScope) obj;
        Composer Composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        BoxScope.getClass();
        // The block is skipped only when flags & 17 equals 16 and the composer may skip. For
        // example, 16 or 18 skip, while 17 (bit 0 set) or 32 (bit 4 clear) do not.
        if ((intValue & 17) == 16 && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(318811030, intValue, -1, "com.privolia.app.compose.screens.earn.EarnScreen.<anonymous>.<anonymous>.<anonymous> (EarnScreen.kt:341)");
            }
            OfferwallState state = (OfferwallState) uiState.getValue();
            if (state instanceof Failure) {
                // Each branch opens its own replace group with a distinct key, so switching state
                // swaps the subtree instead of sharing slots across branches.
                Composer.startReplaceGroup(1434724951);
                String message = ((Failure) state).message;
                boolean changedInstance = Composer.changedInstance(viewModel);
                Object rememberedValue2 = Composer.rememberedValue();
                // Mode 1 of EarnViewModelAction calls refreshAllOffers. It is remembered and
                // rebuilt only when the view model instance changes.
                if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new EarnViewModelAction(viewModel, 1);
                    Composer.updateRememberedValue(rememberedValue2);
                }
                // Both the remembered refresh action and the caller's onRetry are handed to
                // errorState alongside the failure message.
                EarnScreenKt.errorState(message, (Function0) rememberedValue2, onRetry, Composer, 0);
                Composer.endReplaceGroup();
            } else if (state instanceof OfferwallSuccess) {
                Composer.startReplaceGroup(1434733968);
                // selectedIds and progressMap are read only in this branch, so the failure branch
                // never reads them.
                EarnScreenKt.successContent((OfferwallSuccess) state, viewModel, (Set) selectedIds.getValue(), (Map) progressMap.getValue(), listState, flingBehavior, onItemClick, onDismiss, context, Composer, 0);
                Composer.endReplaceGroup();
            } else {
                // An empty replace group with its own key still marks this branch in the group
                // structure before the report is made.
                Composer.startReplaceGroup(1434723291);
                Composer.endReplaceGroup();
                ErrorReporter.report();
                return null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
