/*
 * Stateless completion callback for the mobile ads SDK's initialization. It has no fields, so one
 * instance can serve any number of initialization calls.
 */
package com.privolia.app;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passes the ads SDK completion status unchanged to privoliaApplication.onAdsInitialized.
 */
public final class AdInitializationListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
            privoliaApplication.onAdsInitialized(status);
        }
    }
