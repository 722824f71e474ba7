/*
 * Wraps one navigation to the home screen as a no-argument Kotlin function. invoke fetches the
 * home route from Screen.Home when it is called and passes it to MainScreenKt.navigateToRoute. The
 * stored start route, controller, selected-route state and timestamp state go along with it. The
 * index is kept per instance; the callers in these files pass 0, 1, 2 and 3.
 */
package app.main;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.privolia.app.compose.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateHomeAction implements Function0 {
    public final int index;
    public final String startRoute;
    public final NavHostController navController;
    public final MutableState<String> selectedState;
    public final MutableLongState timestampState;

    public NavigateHomeAction(String startRoute, NavHostController navController, MutableState<String> selectedState, MutableLongState timestampState, int i) {

        this.index = i;
        this.startRoute = startRoute;
        this.navController = navController;
        this.selectedState = selectedState;
        this.timestampState = timestampState;
    }

    // Every variant navigates to the home route.
    @Override
    public final Object invoke() {
        // Any index other than 0, 1 or 2, such as the 3 from MainScreenNavContent, lands in
        // default, which makes the same call. No value of index changes the outcome.
        switch (this.index) {
            case 0:
                String route = Screen.Home.INSTANCE.getRoute();
                MainScreenKt.navigateToRoute(this.startRoute, this.navController, this.selectedState, this.timestampState, route);
                return Unit.INSTANCE;
            case 1:
                String route2 = Screen.Home.INSTANCE.getRoute();
                MainScreenKt.navigateToRoute(this.startRoute, this.navController, this.selectedState, this.timestampState, route2);
                return Unit.INSTANCE;
            case 2:
                String route3 = Screen.Home.INSTANCE.getRoute();
                MainScreenKt.navigateToRoute(this.startRoute, this.navController, this.selectedState, this.timestampState, route3);
                return Unit.INSTANCE;
            default:
                String route4 = Screen.Home.INSTANCE.getRoute();
                MainScreenKt.navigateToRoute(this.startRoute, this.navController, this.selectedState, this.timestampState, route4);
                return Unit.INSTANCE;
        }
    }
}
