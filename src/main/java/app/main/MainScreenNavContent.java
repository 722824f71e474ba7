/*
 * Composes the profile destination inside an animated navigation transition. The private invoke
 * remembers seven callbacks in a fixed sequence of slots. The first is one NavigateHomeAction
 * built from the start route, the controller and the tab and timestamp states. The other six are
 * RouteNavigationAction instances that all wrap onNavigate and differ only in their trailing
 * number. These, together with the stored menu and logout callbacks and the window size class, are
 * passed positionally to ProfileScreen, so the argument order there decides which action each slot
 * of the screen receives.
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

import app.ui.home.RouteNavigationAction;

import app.compose.screens.ProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class MainScreenNavContent implements Function4 {
    public final WindowSizeClass windowSizeClass;
    public final String startRoute;
    public final NavHostController navController;
    public final Function1<String, Unit> onNavigate;
    public final Function0<Unit> onMenuClick;
    public final Function0<Unit> onLogout;
    public final MutableState<String> tabState;
    public final MutableLongState timestampState;

    public MainScreenNavContent(WindowSizeClass windowSizeClass, String startRoute, NavHostController navController, Function1<String, Unit> onNavigate, Function0<Unit> onMenuClick, Function0<Unit> onLogout, MutableState<String> tabState, MutableLongState timestampState) {
        this.windowSizeClass = windowSizeClass;
        this.startRoute = startRoute;
        this.navController = navController;
        this.onNavigate = onNavigate;
        this.onMenuClick = onMenuClick;
        this.onLogout = onLogout;
        this.tabState = tabState;
        this.timestampState = timestampState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxing the fourth argument throws on null. Scope and entry are cast but never read by
        // the private invoke.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, int changedFlags) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1958527603, changedFlags, -1, "com.privolia.app.compose.screens.main.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:265)");
        }
        // The home action is rebuilt when startRoute or the controller instance differs from the
        // last composition; otherwise the stored instance is reused.
        boolean changed = composer.changed(this.startRoute) | composer.changedInstance(this.navController);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavigateHomeAction(this.startRoute, this.navController, this.tabState, this.timestampState, 3);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        // Each of the six blocks below reads the next remember slot and is keyed only on
        // onNavigate. A new onNavigate therefore replaces all six actions in one composition,
        // while an unchanged one reuses them. The blocks must stay unconditional and in this order
        // so that each read lands on its own slot.
        boolean changed2 = composer.changed(this.onNavigate);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new RouteNavigationAction(this.onNavigate, 8);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        boolean changed3 = composer.changed(this.onNavigate);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new RouteNavigationAction(this.onNavigate, 9);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 function03 = (Function0) rememberedValue3;
        boolean changed4 = composer.changed(this.onNavigate);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
            rememberedValue4 = new RouteNavigationAction(this.onNavigate, 10);
            composer.updateRememberedValue(rememberedValue4);
        }
        Function0 function04 = (Function0) rememberedValue4;
        boolean changed5 = composer.changed(this.onNavigate);
        Object rememberedValue5 = composer.rememberedValue();
        if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
            rememberedValue5 = new RouteNavigationAction(this.onNavigate, 11);
            composer.updateRememberedValue(rememberedValue5);
        }
        Function0 function05 = (Function0) rememberedValue5;
        boolean changed6 = composer.changed(this.onNavigate);
        Object rememberedValue6 = composer.rememberedValue();
        if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
            rememberedValue6 = new RouteNavigationAction(this.onNavigate, 12);
            composer.updateRememberedValue(rememberedValue6);
        }
        Function0 function06 = (Function0) rememberedValue6;
        boolean changed7 = composer.changed(this.onNavigate);
        Object rememberedValue7 = composer.rememberedValue();
        if (changed7 || rememberedValue7 == Composer.Companion.getEmpty()) {
            rememberedValue7 = new RouteNavigationAction(this.onNavigate, 13);
            composer.updateRememberedValue(rememberedValue7);
        }
        // ProfileScreen receives, in order: the home action, the actions numbered 8, 9 and 10,
        // onMenuClick, the actions numbered 11, 12 and 13, and then onLogout. Swapping any two
        // positions rewires the screen's callbacks.
        ProfileScreenKt.ProfileScreen(windowSizeClass, null, function0, function02, function03, function04, this.onMenuClick, function05, function06, (Function0) rememberedValue7, this.onLogout, composer, 0, 0, 2);
        // The end event is emitted only when a trace is running, matching the guarded start at the
        // top of the method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
