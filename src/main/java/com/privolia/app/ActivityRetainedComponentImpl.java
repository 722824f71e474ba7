/*
 * Concrete retained component. It keeps the application component, exposes one lazily created
 * lifecycle object, and gives out builders for activity components that have this component as
 * their parent.
 */
package com.privolia.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import com.privolia.app.ApplicationComponent.SwitchingComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

  public final ActivityRetainedComponentImpl activityRetainedComponent = this;

  public final ApplicationComponent applicationComponent;

  public final Provider lifecycleProvider;

  public ActivityRetainedComponentImpl(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    // DoubleCheck.provider memoizes the provider. The lifecycle is created on the first call, and
    // the same instance is returned for the life of this component.
    this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Each call returns a new builder that carries this component and the application component as
    // parents.
    return new SwitchingComponentBuilder(4, applicationComponent, activityRetainedComponent);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }
}
