/*
 * Handles deferred providers by passing them to OptionalProvider.gamma and processes registrars by
 * returning their component list as is.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.List;

public final class b_2 implements Deferred.DeferredHandler, ComponentRegistrarProcessor {
  /**
   * Always throws; the message joins the three parts with no separators, so ("x", 2, "y") gives
   * "x2y".
   */
  public static void alpha(String inner, Object something, Object name) {
    throw new DependencyException(new StringBuilder(inner).append(something).append(name).toString());
  }

  public b_2() {
  }

  @Override
  public void handle(Provider provider) {
    OptionalProvider.gamma(provider);
  }

  @Override
  public List processRegistrar(ComponentRegistrar registrar) {
    return registrar.getComponents();
  }
}
