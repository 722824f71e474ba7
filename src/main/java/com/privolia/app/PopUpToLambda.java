/*
 * Configures a navigation pop-up-to step. Given a PopUpToBuilder, it passes the stored inclusive
 * and saveState flags with it to one of two static navigateSafelyOptions methods.
 */
package com.privolia.app;

import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

/* Lambda implementation for use in java */
public final class PopUpToLambda implements Function1 {
    public final int variant;
    public final boolean inclusive;
    public final boolean saveState;
    
    public PopUpToLambda(int variant, boolean inclusive, boolean saveState) {
        this.variant = variant;
        this.inclusive = inclusive;
        this.saveState = saveState;
    }

    @Override
    public final Object invoke(Object o) {
        // Variant 0 selects navigateSafelyOptions0; any other value selects
        // navigateSafelyOptions1.
        switch (variant) {
            case 0:
                return ComposeMainActivity.navigateSafelyOptions0(inclusive, saveState, (PopUpToBuilder) o);
            default:
                return ComposeMainActivity.navigateSafelyOptions1(inclusive, saveState, (PopUpToBuilder) o);
        }
    }

}
