/*
 * Zero-argument callback that carries a navigation controller, a loading state and a long
 * timestamp state. On each call it forwards all three to one of eleven static updateSessionState
 * methods on ComposeMainActivity. The states are held by reference, so a change made through one
 * instance is visible to any other instance built from the same objects.
 */
package com.privolia.app;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

/* Lambda implementation for use in java */
public final class NavStateLambda implements Function0 {
    /**
     * Fixed at construction. Values 0 through 9 each pick the method with the same number; any
     * other value, including 10 and negatives, picks updateSessionState10.
     */
    public final int variant;
    public final NavHostController navController;
    public final MutableState loadingState;
    public final MutableLongState timestampState;
    
    public NavStateLambda(NavHostController navController, MutableState loadingState, MutableLongState timestampState, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.loadingState = loadingState;
        this.timestampState = timestampState;
    }

    @Override
    public final Object invoke() {
        // For example, variant 3 calls updateSessionState3, while variant 42 falls through to the
        // default and calls updateSessionState10.
        switch (variant) {
            case 0:
                return ComposeMainActivity.updateSessionState0(navController, loadingState, timestampState);
            case 1:
                return ComposeMainActivity.updateSessionState1(navController, loadingState, timestampState);
            case 2:
                return ComposeMainActivity.updateSessionState2(navController, loadingState, timestampState);
            case 3:
                return ComposeMainActivity.updateSessionState3(navController, loadingState, timestampState);
            case 4:
                return ComposeMainActivity.updateSessionState4(navController, loadingState, timestampState);
            case 5:
                return ComposeMainActivity.updateSessionState5(navController, loadingState, timestampState);
            case 6:
                return ComposeMainActivity.updateSessionState6(navController, loadingState, timestampState);
            case 7:
                return ComposeMainActivity.updateSessionState7(navController, loadingState, timestampState);
            case 8:
                return ComposeMainActivity.updateSessionState8(navController, loadingState, timestampState);
            case 9:
                return ComposeMainActivity.updateSessionState9(navController, loadingState, timestampState);
            default:
                return ComposeMainActivity.updateSessionState10(navController, loadingState, timestampState);
        }
    }

}
