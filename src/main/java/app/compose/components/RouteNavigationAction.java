/*
 * Click action that passes a screen's route string to a navigation callback.
 */
package app.compose.components;

import com.privolia.app.compose.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RouteNavigationAction implements Function0 {

    public final int mode;

    public final Function1 onNavigate;

    /**
     * The route is read from this screen each time invoke runs, not once at construction.
     */
    public final Screen screen;

    /**
     * Nothing is checked here; a null screen or callback fails with NullPointerException only when
     * invoke runs.
     */
    public RouteNavigationAction(Function1 function1, Screen screen, int mode) {
        this.mode = mode;
        this.onNavigate = function1;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        // Every mode navigates to the screen's route
        switch (this.mode) {
            case 0:
                this.onNavigate.invoke(this.screen.getRoute());
                return Unit.INSTANCE;
            case 1:
                this.onNavigate.invoke(this.screen.getRoute());
                return Unit.INSTANCE;
            default:
                this.onNavigate.invoke(this.screen.getRoute());
                return Unit.INSTANCE;
        }
    }
}
