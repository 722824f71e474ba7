/*
 * Provider that, on each get, asks one of two static helpers for a value built from the stored
 * object.
 */
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

/** Provider whose value source is selected by {@code alpha}. */
public final class beta_2 implements Provider {
  public final int alpha;
  public final Object beta;

  public beta_2(Object firebaseInstallations, int inner) {
    alpha = inner;
    beta = firebaseInstallations;
  }

  @Override
  public final Object get() {
    // Code 0 casts the stored object to String for ComponentDiscovery; any other code casts it to
    // FirebaseApp, so a mismatched object throws ClassCastException.
    switch (alpha) {
    case 0: {
      return ComponentDiscovery.alpha((String) beta);
    }
    default: {
      return FirebaseInstallations.a((FirebaseApp) beta);
    }
  }
  }
}
