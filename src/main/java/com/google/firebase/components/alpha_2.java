/*
 * ComponentFactory that forwards a stored object and the container to one of five Component
 * helpers chosen by an integer code.
 */
package com.google.firebase.components;

/** Component factory whose creation path is selected by {@code alpha}. */
public final class alpha_2 implements ComponentFactory {
  public final int alpha;
  public final Object beta;

  public alpha_2(Object instantiator, int inner) {
    alpha = inner;
    beta = instantiator;
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Codes 0 to 3 each have their own helper; every other code, negatives included, uses
    // Component.alpha, and the stored object is passed through uncast.
    switch (alpha) {
    case 0: {
      return Component.gamma(beta, componentContainer);
    }
    case 1: {
      return Component.a(beta, componentContainer);
    }
    case 2: {
      return Component.delta(beta, componentContainer);
    }
    case 3: {
      return Component.beta(beta, componentContainer);
    }
    default: {
      return Component.alpha(beta, componentContainer);
    }
  }
  }
}
