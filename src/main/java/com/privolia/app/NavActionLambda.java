/*
 * Zero-argument callback that holds locale preferences and a navigation controller. When invoked,
 * it passes both to one of two static applyBuilderNavigation methods on ComposeMainActivity and
 * returns their result.
 */
package com.privolia.app;

import androidx.navigation.NavHostController;

import app.config.LocalePreferences;

import kotlin.jvm.functions.Function0;

/* Lambda implementation for use in java */
public final class NavActionLambda implements Function0 {
    public final int variant;
    public final LocalePreferences preferences;
    public final NavHostController navController;
    
    public NavActionLambda(LocalePreferences preferences, NavHostController navController, int variant) {
        this.variant = variant;
        this.preferences = preferences;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Variant 0 selects applyBuilderNavigation0; every other value selects
        // applyBuilderNavigation1.
        switch (variant) {
            case 0:
                return ComposeMainActivity.applyBuilderNavigation0(preferences, navController);
            default:
                return ComposeMainActivity.applyBuilderNavigation1(preferences, navController);
        }
    }

}
