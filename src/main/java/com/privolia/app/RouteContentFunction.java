/*
 * Four-argument Kotlin function that captures a WindowSizeClass and a NavHostController. When
 * invoked with an animation scope, a back stack entry, a Composer and an int, it forwards all six
 * values to one of eleven static ComposeMainActivity screen functions picked by index. Each
 * instance is thus fixed to one screen for its whole life.
 */
package com.privolia.app;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;

public final class RouteContentFunction implements Function4 {
    /**
     * Values 0 to 9 pick explicit screens, and any other value renders ProfileRouteScreen.
     */
    public final int index;
    /**
     * Captured once and passed on every invocation, so it keeps the size class from construction
     * time, not any later one.
     */
    public final WindowSizeClass windowSizeClass;
    public final NavHostController navController;

    public RouteContentFunction(WindowSizeClass windowSizeClass, NavHostController navHostController, int i) {
        this.index = i;
        this.windowSizeClass = windowSizeClass;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four arguments arrive untyped and are cast in the order scope, entry, Composer,
        // Integer. Arguments in another order throw ClassCastException, and a null fourth argument
        // throws NullPointerException on unboxing.
        switch (this.index) {
            case 0:
                // The Integer is unboxed with intValue and passed as the trailing int parameter
                // that each screen function takes.
                return ComposeMainActivity.SupportRouteContent(this.windowSizeClass, this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return ComposeMainActivity.renderSecondaryScreen(this.windowSizeClass, this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                return ComposeMainActivity.LeaderboardRouteContent(this.windowSizeClass, this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 3:
                return ComposeMainActivity.MainRouteContent(this.windowSizeClass, this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 4:
                return ComposeMainActivity.OfferwallRouteContent(this.windowSizeClass, this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 5:
                return ComposeMainActivity.EarnRouteContent(this.windowSizeClass, this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 6:
                return ComposeMainActivity.WalletRouteContent(this.windowSizeClass, this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 7:
                return ComposeMainActivity.ScratchCardRouteContent(this.windowSizeClass, this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 8:
                return ComposeMainActivity.SpinWheelRouteContent(this.windowSizeClass, this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 9:
                return ComposeMainActivity.ReferralHistoryRouteContent(this.windowSizeClass, this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return ComposeMainActivity.ProfileRouteScreen(this.windowSizeClass, this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
