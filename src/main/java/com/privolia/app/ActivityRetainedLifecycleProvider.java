/*
 * Provider that gets an activity-retained lifecycle from the library's lifecycle module on each
 * call to get. ActivityRetainedComponentImpl wraps it in DoubleCheck, so it is called at most once
 * per component.
 */
package com.privolia.app;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {

  @Override
  public final Object get() {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
  }
}
