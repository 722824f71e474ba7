/*
 * Base activity that lazily creates one ActivityComponentManager per instance and exposes its
 * generated component. It also routes the default ViewModel factory through
 * DefaultViewModelFactories and ties the saved-state holder to the lifecycle. onCreate must run
 * before onDestroy, because the holder fetched in onCreate is cleared in onDestroy.
 */
package com.privolia.app;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for ComposeMainActivity: creates the activity component
 * and runs injection once the context is available.
 */
public abstract class HiltComposeActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation in componentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject a no-op after its first run, however many times the context callback fires.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public HiltComposeActivity() {
    // Registered in the constructor so injection runs once a context becomes available.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The unlocked read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) { componentManager = createComponentManager(); } } }
    return componentManager; }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this); }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent(); }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the fallback delegate to the activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()); }

  public void inject() {
    if (!injected) {
      // The flag is set before the component lookup, so a reentrant call during the lookup returns
      // at once.
      injected = true;
      ActivityEntryPoint entryPoint = (ActivityEntryPoint) generatedComponent();
      ComposeMainActivity activity = (ComposeMainActivity) UnsafeCasts.unsafeCast(this);
      // Null check on the component; there is nothing to inject.
      entryPoint.getClass();
    }
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the default creation extras; a valid holder keeps the extras
    // it already has.
    if (savedStateHandleHolder.isInvalid()) { savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras()); }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    savedStateHandleHolder.clear();
  }
}
