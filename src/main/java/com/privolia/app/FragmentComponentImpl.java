/*
 * Fragment component that keeps only its activity component and delegates view-model factory
 * lookup to it. Fragments therefore get the same view-model keys and parents as their activity.
 */
package com.privolia.app;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import builders.ViewComponentBuilderImpl;

public final class FragmentComponentImpl extends FragmentComponentBase {

  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(ApplicationComponent applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
      ) {
    // Because this call delegates, the activity component builds a new factory and key map on
    // every call.
    return activityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Returns the same plain view builder type the activity component uses, with no parents
    // attached.
    return new ViewComponentBuilderImpl();
  }
}
