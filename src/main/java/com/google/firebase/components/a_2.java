/*
 * Runnable that forwards a fixed pair of objects to one of three static callbacks picked by its
 * integer code.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

/** Runnable whose action is selected by {@code alpha}. */
public final class a_2 implements Runnable {
  public final int alpha;
  public final Object a;
  public final Object delta;

  public a_2(int inner, Object obj, Object obj2) {
    alpha = inner;
    a = obj;
    delta = obj2;
  }

  @Override
  public final void run() {
    // The fields are cast per branch: codes 0 and 1 take a provider holder plus a Provider, any
    // other code a Map entry plus an Event.
    switch (alpha) {
    case 0: {
      ComponentRuntime.beta((OptionalProvider) a, (Provider) delta);
      return;
    }
    case 1: {
      ComponentRuntime.delta((LazySet) a, (Provider) delta);
      return;
    }
    default: {
      EventBus.alpha((Map.Entry) a, (Event) delta);
    }
  }
  }
}
