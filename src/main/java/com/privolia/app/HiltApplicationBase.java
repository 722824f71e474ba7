/*
 * Application base class that owns the application-wide component manager and triggers injection
 * once, in onCreate. The manager is built from an ApplicationComponentSupplier that holds this
 * application, and generatedComponent asks the manager for the component.
 */
package com.privolia.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManagerHolder {

  /**
   * Guards hiltInternalInject, so every call after the first does nothing.
   */
  private boolean injected = false;

  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // The application has no injected members; only the entry point and the application are resolved.
      SingletonEntryPoint entryPoint = ((SingletonEntryPoint)
          generatedComponent());
      privoliaApplication application = UnsafeCasts.unsafeCast(this);
    }
  }

  @Override
  public void onCreate() {
    // Injection runs first, so the component exists before super.onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }

  /**
   * Initialized at construction, so componentManager never returns null, even before onCreate.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ApplicationComponentSupplier(this));

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }
}
