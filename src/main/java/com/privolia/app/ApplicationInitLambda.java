/*
 * Zero-argument function that runs one of two static initializers on privoliaApplication against
 * the stored application and returns that initializer's result.
 */
package com.privolia.app;

import kotlin.jvm.functions.Function0;

/* Lambda implementation for use in java */
public final class ApplicationInitLambda implements Function0 {
    public final int variant;
    public final privoliaApplication application;
    
    public ApplicationInitLambda(privoliaApplication application, int variant) {
        this.variant = variant;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects applicationInit0; every other value, negatives included, runs
        // applicationInit1.
        switch (variant) {
            case 0:
                return privoliaApplication.applicationInit0(application);
            default:
                return privoliaApplication.applicationInit1(application);
        }
    }

}
