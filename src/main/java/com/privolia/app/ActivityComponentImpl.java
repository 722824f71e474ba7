/*
 * Builds per-activity objects for dependency injection. It holds the application and
 * activity-retained components it was created with and passes them on to each fragment and
 * view-model builder it creates. getViewModelKeys lists the view models the factory may create,
 * and getHiltInternalFactoryFactory pairs that list with a new view-model builder. Each call
 * creates new builders and a new key map; nothing is cached.
 */
package com.privolia.app;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

import checks.CollectionChecks;
import com.privolia.app.ApplicationComponent.FragmentComponentBuilderImpl;
import builders.ViewComponentBuilderImpl;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

public final class ActivityComponentImpl extends ActivityComponentBase {

  public final ApplicationComponent applicationComponent;

  /**
   * A self reference, kept so that fragmentComponentBuilder can give this instance to the builder
   * as its activity component.
   */
  public final ActivityComponentImpl activityComponent = this;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Both parent components are stored as given, with no null checks.
   */
  public ActivityComponentImpl(ApplicationComponent applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl(0);
    // The parents are set on the builder's fields after it is constructed. A fragment component
    // built from it therefore shares this activity's application, retained and activity
    // components.
    builder.applicationComponent = applicationComponent;
    builder.activityRetainedComponent = activityRetainedComponent;
    builder.activityComponent = activityComponent;
    return builder;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
      ) {
    // Every call builds a new ViewModelComponentBuilderImpl and a new key map. The factory gets
    // the same two parents that getViewModelComponentBuilder uses.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent));
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // The view builder is created with no parent components.
    return new ViewComponentBuilderImpl();
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // View-model builders receive only the application and retained components, not this activity
    // component.
    return new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent);
  }

  @Override
  public Map getViewModelKeys() {
    // The expected size 15 is checked to be non-negative before it sizes the builder. It equals
    // the number of put calls below, so adding or removing a view model means changing both.
    CollectionChecks.checkNonNegative(15, "expectedSize");
    MapBuilder builder = MapBuilder.newMapBuilder(15);
    // Every key maps to the same Boolean.TRUE. The keys are fully qualified view-model class names
    // held as strings.
    Boolean enabled = Boolean.TRUE;
    builder.put("com.privolia.app.compose.viewmodel.EarnViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.HomeViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.LeaderboardViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.LoginViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.MilestonesViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.NotificationCenterViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.OfferwallViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.ProfileViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.PromoCodeViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.RedeemViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.ReferralViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.SplashViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.SupportViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.TutorialViewModel", enabled);
    builder.put("com.privolia.app.compose.viewmodel.WalletViewModel", enabled);
    Map keys = builder.build();
    // The keys stay strings here; LazyClassKeyMap.of wraps them so the returned map can be queried
    // with class keys.
    return LazyClassKeyMap.of(keys);
  }
}
