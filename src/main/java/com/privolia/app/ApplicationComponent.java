package com.privolia.app;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

import collect.CollectionDefaults;
import collect.FrozenSet;
import inject.Provider;
import inject.Providers;

/**
 * Holds the four application-wide providers. Each one is a FactoryProvider in scope 0, with the
 * index that FactoryProvider.get maps to that binding.
 */
public final class ApplicationComponent extends SingletonComponentBase {
  /**
   * A field initializer runs before the constructor body, so self is already set when the
   * providers below receive it.
   */
  public final ApplicationComponent self = this;

  /**
   * The {@link ApplicationContextModule} module.
   */
  public final ApplicationContextModule applicationContextModule;

  public final Provider provideOffersProvider;

  public final Provider provideCacheStoreProvider;

  public final Provider provideApiServiceProvider;

  public final Provider provideRemoteDataProvider;

  public ApplicationComponent(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

    // Each index must match its case in FactoryProvider.get (0 offers, 2 cache store, 1 api
    // service, 3 remote store); the assignment order here differs from the index order.
    this.provideOffersProvider = Providers.wrap(new FactoryProvider(self, 0, 0));
    this.provideCacheStoreProvider = Providers.wrap(new FactoryProvider(self, 2, 0));
    this.provideApiServiceProvider = Providers.wrap(new FactoryProvider(self, 1, 0));
    this.provideRemoteDataProvider = Providers.wrap(new FactoryProvider(self, 3, 0));
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    androidx.work.p_2 builder = new androidx.work.p_2();
    builder.alpha_3 = self;
    return builder;
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new androidx.lifecycle.g0_2();
  }

  @Override
  public final Set getDisableFragmentGetContextFix() {
    // Read only to load the class; the value is not used.
    int flags = CollectionDefaults.FLAGS;
    // Always returns the empty set.
    return FrozenSet.EMPTY;
  }

}
