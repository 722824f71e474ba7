package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

/** Provider whose value source is selected by {@code alpha}. */
public final class c_2 implements Provider {
  public final int alpha;

  public c_2(int inner) {
    alpha = inner;
  }

  @Override
  public final Object get() {
    // Kind 0 defers to OptionalProvider; any other kind yields the shared immutable empty set.
    switch (alpha) {
    case 0: {
      return OptionalProvider.alpha();
    }
    default: {
      return Collections.emptySet();
    }
  }
  }
}
