/*
 * Turns a fixed kind number into one navigation call. Invoke hands the navigate callback a route
 * name, an external web address, a boxed integer or the referral screen's route, chosen by kind.
 * Several kinds lead to the same target: 6 and 9 both go to notifications, and 7, 11 and 12 all go
 * to transaction history.
 */
package app.ui.home;

import com.privolia.app.compose.navigation.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RouteNavigationAction implements Function0 {
    /**
     * Receives an Integer for kind 0 and a String for every other kind, so the target must accept
     * both.
     */
    public final Function1 navigate;
    public final int kind;

    public RouteNavigationAction(Function1 navigate, int kind) {
        this.kind = kind;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only branch that passes a number instead of a string.
                Integer argument = 7;
                this.navigate.invoke(argument);
                return Unit.INSTANCE;
            case 1:
                this.navigate.invoke("offerwall");
                return Unit.INSTANCE;
            case 2:
                this.navigate.invoke("leaderboard");
                return Unit.INSTANCE;
            case 3:
                this.navigate.invoke("milestones");
                return Unit.INSTANCE;
            case 4:
                this.navigate.invoke("daily_bonus");
                return Unit.INSTANCE;
            case 5:
                this.navigate.invoke("profile");
                return Unit.INSTANCE;
            case 6:
                this.navigate.invoke("notifications");
                return Unit.INSTANCE;
            case 7:
                this.navigate.invoke("transaction_history");
                return Unit.INSTANCE;
            case 8:
                this.navigate.invoke("support");
                return Unit.INSTANCE;
            case 9:
                this.navigate.invoke("notifications");
                return Unit.INSTANCE;
            case 10:
                this.navigate.invoke("referral");
                return Unit.INSTANCE;
            case 11:
                this.navigate.invoke("transaction_history");
                return Unit.INSTANCE;
            case 12:
                this.navigate.invoke("transaction_history");
                return Unit.INSTANCE;
            case 13:
                this.navigate.invoke("language");
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 to 16 pass full web addresses rather than in-app route names.
                this.navigate.invoke("https://whatsapp.com/channel/example_channel");
                return Unit.INSTANCE;
            case 15:
                this.navigate.invoke("https://t.me/example_channel");
                return Unit.INSTANCE;
            case 16:
                this.navigate.invoke("https://www.instagram.com/example_account");
                return Unit.INSTANCE;
            case 17:
                this.navigate.invoke("");
                return Unit.INSTANCE;
            // Any kind above 17 or below 0 reads the route from the referral screen object instead
            // of a literal.
            default:
                String route = Screen.Referral.INSTANCE.getRoute();
                this.navigate.invoke(route);
                return Unit.INSTANCE;
        }
    }
}
