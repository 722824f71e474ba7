/*
 * Zero-argument Kotlin function that binds a NavHostController to one of twenty-one static
 * navigation helpers on ComposeMainActivity, chosen by the index given at construction. Each
 * instance invokes its helper with the same controller and returns that helper's result, so one
 * class can back many distinct callbacks.
 */
package com.privolia.app;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class NavGraphSupplier implements Function0 {
    /**
     * Values 0 to 19 map one-to-one to cases. Any other value, including negatives or 20 and up,
     * reaches the default navigateToTransactionHistory branch.
     */
    public final int index;
    /**
     * Held for the life of this function object and passed unchanged to every helper call.
     */
    public final NavHostController navController;

    public NavGraphSupplier(NavHostController navHostController, int i) {
        this.index = i;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: an instance built with index 13 calls navigateToRedeem with the stored
        // controller each time it is invoked.
        switch (this.index) {
            case 0:
                return ComposeMainActivity.navigateOnLaunch(this.navController);
            case 1:
                return ComposeMainActivity.navigateToEarn(this.navController);
            case 2:
                return ComposeMainActivity.navigateToStartDestination(this.navController);
            case 3:
                return ComposeMainActivity.navigateToOffers(this.navController);
            case 4:
                return ComposeMainActivity.navigateToReferral(this.navController);
            case 5:
                return ComposeMainActivity.navigateToLuckyHour(this.navController);
            case 6:
                return ComposeMainActivity.navigateToNotificationCenter(this.navController);
            case 7:
                return ComposeMainActivity.navigateToMilestones(this.navController);
            case 8:
                return ComposeMainActivity.navigateToHomeStart(this.navController);
            case 9:
                return ComposeMainActivity.navigateToHomeTab(this.navController);
            case 10:
                return ComposeMainActivity.navigateToRoot(this.navController);
            case 11:
                return ComposeMainActivity.navigateToDailyBonus(this.navController);
            case 12:
                return ComposeMainActivity.pushDefaultRoute(this.navController);
            case 13:
                return ComposeMainActivity.navigateToRedeem(this.navController);
            case 14:
                return ComposeMainActivity.navigateToTransactions(this.navController);
            case 15:
                return ComposeMainActivity.navigateToProfile(this.navController);
            case 16:
                return ComposeMainActivity.navigateToNotifications(this.navController);
            case 17:
                return ComposeMainActivity.navigateToSupport(this.navController);
            case 18:
                return ComposeMainActivity.navigateBackToHome(this.navController);
            case 19:
                return ComposeMainActivity.navigateToSettings(this.navController);
            default:
                return ComposeMainActivity.navigateToTransactionHistory(this.navController);
        }
    }
}
