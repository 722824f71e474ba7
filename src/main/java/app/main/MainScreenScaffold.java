/*
 * Composes the main screen's scaffold. The outer invoke unboxes the Composer and change flags, and
 * the private invoke then either skips or calls AppScaffold.Scaffold with a shared container
 * colour and two remembered slot lambdas. The first slot builds a NavBarVisibilityContent from the
 * two visibility flags, row scope, route, navigation callback, controller and the selected and
 * timestamp states. The second builds a MainScreenContent from the controller, window size class,
 * content block, open and close callbacks, sheet state, menu visibility state and Context, and
 * takes the PaddingValues that Scaffold passes in. Both slots hold the same selected-route and
 * timestamp state objects and build a fresh content object on each call, passing 0 as its change
 * flags.
 */
package app.main;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import app.compose.components.AppScaffold;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class MainScreenScaffold implements Function2 {
    public final boolean showNavBar;
    public final boolean showTopBar;
    public final RowScope rowScope;
    public final String route;
    public final Function1<String, Unit> onNavigate;
    public final NavHostController navController;
    public final MutableState<String> selectedState;
    public final MutableLongState timestampState;
    public final WindowSizeClass windowSizeClass;
    public final Function6 content;
    public final Function0<Unit> onOpen;
    public final Function0<Unit> onClose;
    public final SheetState sheetState;
    public final MutableState<Boolean> menuVisible;
    public final Context context;

    /**
     * rowScopeInstance is stored under the wider RowScope type. Every state argument is kept by
     * reference, so the scaffold works on the caller's own MutableState objects.
     */
    public MainScreenScaffold(boolean showNavBar, boolean showTopBar, RowScopeInstance rowScopeInstance, String str, Function1<String, Unit> function1, NavHostController navHostController, MutableState<String> mutableState, MutableLongState mutableLongState, WindowSizeClass windowSizeClass, Function6 function6, Function0<Unit> function0, Function0<Unit> function02, SheetState sheetState, MutableState<Boolean> mutableState2, Context context) {
        this.showNavBar = showNavBar;
        this.showTopBar = showTopBar;
        this.rowScope = rowScopeInstance;
        this.route = str;
        this.onNavigate = function1;
        this.navController = navHostController;
        this.selectedState = mutableState;
        this.timestampState = mutableLongState;
        this.windowSizeClass = windowSizeClass;
        this.content = function6;
        this.onOpen = function0;
        this.onClose = function02;
        this.sheetState = sheetState;
        this.menuVisible = mutableState2;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        invoke((Composer) composerObject, ((Integer) changedObject).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changedFlags) {
        // The body is skipped only when the low two bits of changedFlags are exactly 2 and the
        // composer reports that it may skip. For example, flags 6 give 6 & 3 = 2, so a skipping
        // composer takes the else branch; flags 1 give 1, so the body runs.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-960892822, changedFlags, -1, "com.privolia.app.compose.screens.main.MainScreen.<anonymous>.<anonymous> (MainScreen.kt:142)");
            }
            // The colour is read as a long from a static field of MainScreenKt, so every scaffold
            // built here uses the same value.
            long containerColor = MainScreenKt.containerColor;
            boolean showNavBar = this.showNavBar;
            boolean showTopBar = this.showTopBar;
            RowScope rowScope = this.rowScope;
            String str = this.route;
            Function1<String, Unit> function1 = this.onNavigate;
            NavHostController navHostController = this.navController;
            MutableState<String> mutableState = this.selectedState;
            MutableLongState mutableLongState = this.timestampState;
            WindowSizeClass windowSizeClass = this.windowSizeClass;
            Function6 function6 = this.content;
            Function0<Unit> function0 = this.onOpen;
            Function0<Unit> function02 = this.onClose;
            SheetState sheetState = this.sheetState;
            MutableState<Boolean> mutableState2 = this.menuVisible;
            Context context = this.context;
            // rememberComposableLambda keeps one lambda instance per key across recompositions and
            // swaps in the new block, which it calls as a function type, so each Kotlin content
            // class is wrapped in one. Both slot lambdas therefore stay stable for AppScaffold, and
            // the two keys must stay distinct.
            AppScaffold.Scaffold(null, null, ComposableLambdaKt.rememberComposableLambda(-1964158796, true, (Function2<Composer, Integer, Unit>) (c, f) -> { new NavBarVisibilityContent(showNavBar, showTopBar, rowScope, str, function1, navHostController, mutableState, mutableLongState).invoke(c, 0); return Unit.INSTANCE; }, composer, 54), null, null, containerColor, null, ComposableLambdaKt.rememberComposableLambda(1099670826, true, (Function3<PaddingValues, Composer, Integer, Unit>) (padding, c, f) -> { new MainScreenContent(navHostController, windowSizeClass, str, function1, function6, function0, function02, sheetState, mutableState, mutableLongState, mutableState2, context).invoke(padding, c, 0); return Unit.INSTANCE; }, composer, 54), composer, 805503360, 475);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // skipToGroupEnd leaves the earlier scaffold group as it is in the slot table, so this
            // path creates no new slot lambdas or content objects.
            composer.skipToGroupEnd();
        }
    }
}
