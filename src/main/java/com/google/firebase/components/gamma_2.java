/*
 * Provider that passes its stored ComponentRegistrar to one of two static helpers on every get.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** Provider whose value source is selected by {@code alpha}. */
public final class gamma_2 implements Provider {
  public final int alpha;
  public final ComponentRegistrar beta;

  public gamma_2(ComponentRegistrar rc, int inner) {
    alpha = inner;
    beta = rc;
  }

  @Override
  public final Object get() {
    // Code 0 uses ComponentRuntime.gamma; any other code uses ComponentRuntime.Builder.alpha.
    switch (alpha) {
    case 0: {
      return ComponentRuntime.gamma(beta);
    }
    default: {
      return ComponentRuntime.Builder.alpha(beta);
    }
  }
  }
}
