/*
 * A content body that takes a boolean, a Composer and changed flags, and shows placeholder content
 * when the boolean is true or the home list when it is false. The list is built from the captured
 * home data, expanded flag, click handler and list state. It is marked loading when uiState is a
 * LoadingState2 and gets a callback bound to the view model. That callback lives in a remembered
 * slot and is rebuilt only when the view model instance changes.
 */
package app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.state.HomeUiState;
import app.state.LoadingState2;

import com.privolia.app.compose.viewmodel.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HomeContentLambda implements Function3 {
    public final HomeData homeData;
    public final boolean expanded;
    public final HomeUiState uiState;
    public final HomeViewModel viewModel;
    public final Function1 onItemClick;
    public final LazyListState listState;

    public HomeContentLambda(HomeData homeData, boolean expanded, HomeUiState uiState, HomeViewModel viewModel,
            Function1 onItemClick, LazyListState listState) {
        this.homeData = homeData;
        this.expanded = expanded;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.onItemClick = onItemClick;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        boolean booleanValue = (Boolean) p0;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // If the caller has not yet said whether the boolean changed (bits 2 and 4 clear), the
        // composer is asked. It records 4 for changed or 2 for unchanged, which the skip check
        // below uses.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(booleanValue) ? 4 : 2;
        }
        // Skipping needs the bits masked by 0x13 to equal 18, meaning bits 2 and 16 are set and
        // bit 1 is clear. The composer must also permit skipping.
        if ((intValue & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(866271613, intValue, -1,
                        "com.privolia.app.compose.screens.home.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:375)");
            }
            if (booleanValue) {
                // The two branches open replace groups with different keys. A change in the
                // boolean therefore swaps the placeholder and the list as separate groups instead
                // of reconciling one into the other.
                composer.startReplaceGroup(-1360802700);
                HomeScreenKt.placeholderContent(null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1360701516);
                boolean isLoading = uiState instanceof LoadingState2;
                HomeViewModel viewModel = this.viewModel;
                boolean changedInstance = composer.changedInstance(viewModel);
                Object remembered = composer.rememberedValue();
                // The callback is rebuilt on first composition, when the slot still holds the
                // empty marker, or when the view model differs from the last one seen. Otherwise
                // the stored instance is reused, so homeContentList keeps getting the same
                // callback.
                if (changedInstance || remembered == Composer.Companion_2.getEmpty()) {
                    remembered = new coil.disk.alpha_2(viewModel, 7);
                    composer.updateRememberedValue(remembered);
                }
                Function1 function = (Function1) remembered;
                HomeScreenKt.homeContentList(homeData, expanded, isLoading, function, onItemClick, listState,
                        composer, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
