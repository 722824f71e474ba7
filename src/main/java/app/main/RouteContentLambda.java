/*
 * Composes one of three navigation destinations, chosen by the index fixed at construction: 0
 * gives HomeScreen, 1 gives OfferwallScreen and any other value gives RedeemScreen. Each branch
 * unboxes the Composer and change flags itself and wraps its work in a guarded trace section. It
 * remembers the callbacks its screen needs from the shared start route, controller, onNavigate and
 * the selected-route and timestamp states. The home screen gets a RouteDispatcher, the offerwall
 * gets a home action plus a RouteDispatcher, and the redeem screen gets a home action, a
 * RouteNavigationAction and onNavigate itself.
 */
package app.main;

import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import app.ui.home.HomeScreenKt;
import app.ui.home.RouteNavigationAction;

import app.ui.hero.OfferwallScreenKt;

import app.redeem.RedeemScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class RouteContentLambda implements Function4 {
    public final int index;
    public final WindowSizeClass windowSizeClass;
    public final String startRoute;
    public final NavHostController navController;
    public final Function1<String, Unit> onNavigate;
    public final MutableState<String> selectedState;
    public final MutableLongState timestampState;

    /**
     * The index comes last in the constructor but is stored in a final field, so one instance
     * always composes the same destination.
     */
    public RouteContentLambda(WindowSizeClass windowSizeClass, String str, NavHostController navHostController, Function1<String, Unit> function1, MutableState<String> mutableState, MutableLongState mutableLongState, int i) {

        this.index = i;
        this.windowSizeClass = windowSizeClass;
        this.startRoute = str;
        this.navController = navHostController;
        this.onNavigate = function1;
        this.selectedState = mutableState;
        this.timestampState = mutableLongState;
    }

    // index selects which destination's content is composed.
    @Override
    public final Object invoke(Object scope, Object entry, Object composerObject, Object changedObject) {
        // Example: an instance built with index 5 matches neither case and composes RedeemScreen.
        // Scope and entry are never read in any branch.
        switch (this.index) {
            case 0:
                Composer homeComposer = (Composer) composerObject;
                int homeChangedFlags = ((Integer) changedObject).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-358791533, homeChangedFlags, -1, "com.privolia.app.compose.screens.main.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:199)");
                }
                WindowSizeClass windowSizeClass = this.windowSizeClass;
                String str = this.startRoute;
                MutableState<String> mutableState = this.selectedState;
                MutableLongState mutableLongState = this.timestampState;
                // The dispatcher is keyed on the start route, the controller instance and
                // onNavigate. It is rebuilt only when one of those differs from the last
                // composition; otherwise the same instance reaches HomeScreen.
                boolean changed = homeComposer.changed(str) | homeComposer.changedInstance(this.navController);
                Function1<String, Unit> function1 = this.onNavigate;
                boolean changed2 = changed | homeComposer.changed(function1);
                Object rememberedValue = homeComposer.rememberedValue();
                if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new RouteDispatcher(this.onNavigate, str, this.navController, mutableState, mutableLongState, 2);
                    homeComposer.updateRememberedValue(rememberedValue);
                }
                HomeScreenKt.HomeScreen(null, windowSizeClass, (Function1) rememberedValue, homeComposer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Each branch returns Unit itself, as the untyped Function4 contract requires a
                // result.
                return Unit.INSTANCE;
            case 1:
                Composer offerwallComposer = (Composer) composerObject;
                int offerwallChangedFlags = ((Integer) changedObject).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(580704779, offerwallChangedFlags, -1, "com.privolia.app.compose.screens.main.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:236)");
                }
                WindowSizeClass windowSizeClass2 = this.windowSizeClass;
                String str2 = this.startRoute;
                MutableState<String> mutableState2 = this.selectedState;
                MutableLongState mutableLongState2 = this.timestampState;
                // The two remember blocks in this branch read consecutive slots, home action
                // first, so both must run on every composition in this order.
                boolean changed3 = offerwallComposer.changed(str2) | offerwallComposer.changedInstance(this.navController);
                Object rememberedValue2 = offerwallComposer.rememberedValue();
                if (changed3 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavigateHomeAction(str2, this.navController, mutableState2, mutableLongState2, 2);
                    offerwallComposer.updateRememberedValue(rememberedValue2);
                }
                Function0 function0 = (Function0) rememberedValue2;
                String str3 = this.startRoute;
                NavHostController navHostController = this.navController;
                Function1<String, Unit> function12 = this.onNavigate;
                boolean changed4 = offerwallComposer.changed(str3) | offerwallComposer.changedInstance(navHostController);
                boolean changed5 = changed4 | offerwallComposer.changed(function12);
                Object rememberedValue3 = offerwallComposer.rememberedValue();
                if (changed5 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    // This dispatcher is built from the fields directly, but it is keyed on the
                    // same three values read into locals just above, so it matches what the locals
                    // would give.
                    rememberedValue3 = new RouteDispatcher(this.onNavigate, this.startRoute, this.navController, this.selectedState, this.timestampState, 4);
                    offerwallComposer.updateRememberedValue(rememberedValue3);
                }
                // OfferwallScreen receives the window size class first, then the home action and
                // then the dispatcher, in that positional order.
                OfferwallScreenKt.OfferwallScreen(windowSizeClass2, null, function0, (Function1) rememberedValue3, offerwallComposer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer redeemComposer = (Composer) composerObject;
                int redeemChangedFlags = ((Integer) changedObject).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-688911412, redeemChangedFlags, -1, "com.privolia.app.compose.screens.main.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:253)");
                }
                WindowSizeClass windowSizeClass3 = this.windowSizeClass;
                String str4 = this.startRoute;
                MutableState<String> mutableState3 = this.selectedState;
                MutableLongState mutableLongState3 = this.timestampState;
                // The redeem home action uses index 1 and is rebuilt only when the start route or
                // the controller instance changes.
                boolean changed6 = redeemComposer.changed(str4) | redeemComposer.changedInstance(this.navController);
                Object rememberedValue4 = redeemComposer.rememberedValue();
                if (changed6 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavigateHomeAction(str4, this.navController, mutableState3, mutableLongState3, 1);
                    redeemComposer.updateRememberedValue(rememberedValue4);
                }
                Function0 function02 = (Function0) rememberedValue4;
                Function1<String, Unit> function13 = this.onNavigate;
                // The RouteNavigationAction is keyed only on onNavigate, which is the only value
                // it captures besides its constant 7.
                boolean changed7 = redeemComposer.changed(function13);
                Object rememberedValue5 = redeemComposer.rememberedValue();
                if (changed7 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new RouteNavigationAction(this.onNavigate, 7);
                    redeemComposer.updateRememberedValue(rememberedValue5);
                }
                // Unlike the other branches, RedeemScreen receives onNavigate directly as well as
                // the two remembered actions.
                RedeemScreenKt.RedeemScreen(windowSizeClass3, null, function02, (Function0) rememberedValue5, this.onNavigate, redeemComposer, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
