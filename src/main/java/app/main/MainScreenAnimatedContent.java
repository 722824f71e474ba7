/*
 * Composes the earn destination's content inside an animated navigation transition. The untyped
 * four-argument invoke unboxes its arguments and hands them to the private invoke. That method
 * builds two callbacks through Compose's remember slots and passes them to EarnScreen, along with
 * the stored window size class and content block. The first callback is a NavigateHomeAction that
 * navigates to the home route. The second is a RouteDispatcher built from the same route and
 * controller and from the selected-route and timestamp states, so both callbacks hold the very
 * state objects given to the constructor.
 */
package app.main;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.compose.earn.EarnScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

public final class MainScreenAnimatedContent implements Function4 {
    public final WindowSizeClass windowSizeClass;
    public final String route;
    public final NavHostController navController;
    public final Function1<String, Unit> onNavigate;
    public final Function6 content;
    public final MutableState<String> selectedState;
    public final MutableLongState timestampState;

    public MainScreenAnimatedContent(WindowSizeClass windowSizeClass, String str, NavHostController navHostController, Function1<String, Unit> function1, Function6 function6, MutableState<String> mutableState, MutableLongState mutableLongState) {
        this.windowSizeClass = windowSizeClass;
        this.route = str;
        this.navController = navHostController;
        this.onNavigate = function1;
        this.content = function6;
        this.selectedState = mutableState;
        this.timestampState = mutableLongState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The casts throw ClassCastException if the navigation host passes other types, and a null
        // fourth argument fails on unboxing. The result is always Unit.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, int changedFlags) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1850320970, changedFlags, -1, "com.privolia.app.compose.screens.main.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:216)");
        }
        WindowSizeClass windowSizeClass = this.windowSizeClass;
        String str = this.route;
        MutableState<String> mutableState = this.selectedState;
        MutableLongState mutableLongState = this.timestampState;
        // changed records each key in the slot table and returns true when it differs from the
        // last composition. The home action is therefore rebuilt only when the route string or the
        // controller instance changes, and reusing the same instance lets EarnScreen see an
        // unchanged callback.
        boolean changed = composer.changed(str) | composer.changedInstance(this.navController);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigateHomeAction(str, this.navController, mutableState, mutableLongState, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        String str2 = this.route;
        NavHostController navHostController2 = this.navController;
        Function1<String, Unit> function1 = this.onNavigate;
        // The dispatcher is keyed on route, controller and onNavigate. Its rememberedValue read
        // takes the slot after the home action's, so both blocks must run on every composition and
        // in this order.
        boolean changed2 = composer.changed(str2) | composer.changedInstance(navHostController2);
        boolean changed3 = changed2 | composer.changed(function1);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed3 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new RouteDispatcher(this.onNavigate, this.route, this.navController, this.selectedState, this.timestampState, 3);
            composer.updateRememberedValue(rememberedValue2);
        }
        // EarnScreen receives the window size class, then the home action, then the dispatcher and
        // then the content block, in that positional order.
        EarnScreenKt.EarnScreen(windowSizeClass, null, function0, (Function1) rememberedValue2, this.content, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
