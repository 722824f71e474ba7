/*
 * One-argument navigation callback. It casts its argument to a route string and passes it, with
 * the held navigation controller, loading state and timestamp state, to one of five static
 * navigateWithRouteArg methods on ComposeMainActivity.
 */
package com.privolia.app;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

/* Lambda implementation for use in java */
public final class NavStringLambda implements Function1 {
    public final int variant;
    public final NavHostController navController;
    public final MutableState loadingState;
    public final MutableLongState timestampState;
    
    public NavStringLambda(NavHostController navController, MutableState loadingState, MutableLongState timestampState, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.loadingState = loadingState;
        this.timestampState = timestampState;
    }

    @Override
    public final Object invoke(Object routeArg) {
        // Variants 0 to 3 map to the method with the same number; 4 and every other value reach
        // navigateWithRouteArg4, so variant 7 also calls navigateWithRouteArg4.
        switch (variant) {
            case 0:
                return ComposeMainActivity.navigateWithRouteArg0(navController, loadingState, timestampState, (String) routeArg);
            case 1:
                return ComposeMainActivity.navigateWithRouteArg1(navController, loadingState, timestampState, (String) routeArg);
            case 2:
                return ComposeMainActivity.navigateWithRouteArg2(navController, loadingState, timestampState, (String) routeArg);
            case 3:
                return ComposeMainActivity.navigateWithRouteArg3(navController, loadingState, timestampState, (String) routeArg);
            default:
                return ComposeMainActivity.navigateWithRouteArg4(navController, loadingState, timestampState, (String) routeArg);
        }
    }

}
