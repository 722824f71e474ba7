/*
 * Six-argument navigation callback. It holds a navigation controller and two state holders, and
 * forwards its arguments, cast to typed values, to one of two static navigateWithFeatureRoute
 * methods on ComposeMainActivity. Because the controller and states are held by reference, every
 * call acts on the same navigation controller and the same loading and timestamp state.
 */
package com.privolia.app;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function6;

/* Lambda implementation for use in java */
public final class ComposeSixArgLambda implements Function6 {
    public final int variant;
    public final NavHostController navController;
    public final MutableState loadingState;
    public final MutableLongState timestampState;
    
    public ComposeSixArgLambda(NavHostController navController, MutableState loadingState, MutableLongState timestampState, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.loadingState = loadingState;
        this.timestampState = timestampState;
    }

    @Override
    public final Object invoke(Object route, Object tab, Object offerId, Object coins, Object category, Object description) {
        // Variant 0 selects navigateWithFeatureRoute0; any other variant selects
        // navigateWithFeatureRoute1.
        switch (variant) {
            case 0:
                return ComposeMainActivity.navigateWithFeatureRoute0(navController, loadingState, timestampState, (String) route, (String) tab, (String) offerId, (Integer) coins, (String) category, (String) description);
            default:
                return ComposeMainActivity.navigateWithFeatureRoute1(navController, loadingState, timestampState, (String) route, (String) tab, (String) offerId, (Integer) coins, (String) category, (String) description);
        }
    }

}
