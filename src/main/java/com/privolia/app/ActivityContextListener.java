/*
 * Context-available callback shared by two activities. Index 0 triggers injection on
 * ComposeMainActivity, and any other index finishes setting up a WebViewActivity's delegate. The
 * stored activity must be of the type its index expects, because each branch casts it.
 */
package com.privolia.app;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import compat.ActivityDelegate;
import compat.ActivityDelegateImpl;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.ayet.sdk.ui.WebViewActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final int index;
    public final ComponentActivity activity;

    public ActivityContextListener(ComponentActivity componentActivity, int i) {
        this.index = i;
        this.activity = componentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(android.content.Context context) {
        switch (this.index) {
            case 0:
                ((ComposeMainActivity) this.activity).inject();
                return;
            default:
                {
                    // This runs only once the activity has a context, so the delegate's host
                    // context can be used to obtain a LayoutInflater.
                    WebViewActivity webViewActivity = (WebViewActivity) this.activity;
                    ActivityDelegate delegate = webViewActivity.a();
                    ActivityDelegateImpl delegateImpl = (ActivityDelegateImpl) delegate;
                    // Install the delegate as the inflater's factory unless one is already set.
                    LayoutInflater inflater = LayoutInflater.from(delegateImpl.hostContext);
                    if (inflater.getFactory() == null) {
                        inflater.setFactory2(delegateImpl);
                    } else {
                        // When a factory already exists, the delegate is not installed and the
                        // result of getFactory2 is discarded.
                        inflater.getFactory2();
                    }
                    webViewActivity.getSavedStateRegistry().alpha("androidx:appcompat");
                    // completeSetup runs last, after the inflater factory and the saved-state
                    // registry call above.
                    delegate.completeSetup();
                    return;
                }
        }
    }
}
