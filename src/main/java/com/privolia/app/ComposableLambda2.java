/*
 * Two-argument function used as composable content. It casts its arguments to the Compose Composer
 * and an integer of change flags, then passes them with the stored activity to one of two static
 * screenHost methods.
 */
package com.privolia.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/* Lambda implementation for use in java */
public final class ComposableLambda2 implements Function2 {
    public final int variant;
    public final ComposeMainActivity activity;
    
    public ComposableLambda2(ComposeMainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object s0, Object s1) {
        Composer composer = (Composer) s0;
        // Unboxing throws NullPointerException if the second argument is null, and
        // ClassCastException if it is not an Integer.
        int changed = (Integer) s1;
        // Variant 0 picks screenHost0; any other value picks screenHost1.
        switch (variant) {
            case 0:
                return ComposeMainActivity.screenHost0(activity, composer, changed);
            default:
                return ComposeMainActivity.screenHost1(activity, composer, changed);
        }
    }

}
