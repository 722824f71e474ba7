/*
 * Builds each object the application and ViewModel components hand out, and chooses what to build
 * from two integers fixed at construction. With scope 0 the index names one of four shared
 * dependencies, which ApplicationComponent wraps in DoubleCheck so that each is built once. With
 * any other scope the index names one of fifteen ViewModels, and a new one is built on every
 * get(). The ViewModel cases take the Application from the component's ApplicationContextModule
 * and the dependencies from the component's cached providers, so every ViewModel sees the same
 * cache store, API service, offers and remote data instances.
 */
package com.privolia.app;

import androidx.lifecycle.AndroidViewModel;

import com.privolia.app.compose.viewmodel.EarnViewModel;
import com.privolia.app.compose.viewmodel.HomeViewModel;
import com.privolia.app.compose.viewmodel.LeaderboardViewModel;
import com.privolia.app.compose.viewmodel.LoginViewModel;
import com.privolia.app.compose.viewmodel.MilestonesViewModel;
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel;
import com.privolia.app.compose.viewmodel.OfferwallViewModel;
import com.privolia.app.compose.viewmodel.ProfileViewModel;
import com.privolia.app.compose.viewmodel.PromoCodeViewModel;
import com.privolia.app.compose.viewmodel.RedeemViewModel;
import com.privolia.app.compose.viewmodel.ReferralViewModel;
import com.privolia.app.compose.viewmodel.SplashViewModel;
import com.privolia.app.compose.viewmodel.SupportViewModel;
import com.privolia.app.compose.viewmodel.TutorialViewModel;
import com.privolia.app.compose.viewmodel.WalletViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import api.ApiService;
import api.ApiServiceImpl;
import app.cache.CacheStore;
import dagger.internal.Provider;
import app.ads.FlowSource;
import offers.OffersSource;
import remote.Store;

public final class FactoryProvider implements Provider {
  /** 0 for application-wide bindings, anything else for ViewModels. */
  public final int scope;

  public final ApplicationComponent component;

  /**
   * Case label inside the branch chosen by scope: 0 to 3 for application bindings, 0 to 14 for
   * ViewModels. The values must match those passed by ApplicationComponent and
   * ViewModelComponentBuilderImpl.
   */
  public final int index;

  public FactoryProvider(ApplicationComponent component, int index, int scope) {
    this.scope = scope;
    this.component = component;
    this.index = index;
  }

  @Override
  public final Object get() {
    // Scope is checked before index because the same index means different objects in each branch.
    // For example, index 0 gives the offers source under scope 0 but EarnViewModel under scope 1.
    switch (scope) {
      case 0:
        switch (index) {
          // Each helper builds a new object on every call. The result is shared only when this
          // provider is reached through the DoubleCheck wrappers in ApplicationComponent.
          case 0: return provideOffersProvider();

          case 1: return provideApiServiceProvider();

          case 2: return provideCacheStoreProvider();

          case 3: return provideRemoteDataProvider();

          // For example, FactoryProvider(component, 4, 0).get() lands here and throws
          // AssertionError(4).
          default: throw new AssertionError(index);
        }

      default: {
        // Every case below either assigns model or throws, so model is always set when it is
        // returned.
        AndroidViewModel model;
        switch (index) {
          case 0:
            // Arguments follow each ViewModel constructor's parameter order, which differs between
            // classes. EarnViewModel takes offers, API service, cache store, then remote data,
            // while HomeViewModel takes offers, remote data, API service, then cache store. A cast
            // that does not match the object's type fails with ClassCastException.
            model = new EarnViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (OffersSource) component.provideOffersProvider.get(), (ApiService) component.provideApiServiceProvider.get(),
                (CacheStore) component.provideCacheStoreProvider.get(), (Store) component.provideRemoteDataProvider.get());
            break;

          case 1:
            model = new HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (OffersSource) component.provideOffersProvider.get(), (Store) component.provideRemoteDataProvider.get(),
                (ApiService) component.provideApiServiceProvider.get(), (CacheStore) component.provideCacheStoreProvider.get());
            break;

          case 2:
            model = new LeaderboardViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (ApiService) component.provideApiServiceProvider.get(), (CacheStore) component.provideCacheStoreProvider.get());
            break;

          case 3:
            // LoginViewModel needs only the Application, so this case touches none of the shared
            // providers and does not cause any of them to be created.
            model = new LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule));
            break;

          case 4:
            model = new MilestonesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (Store) component.provideRemoteDataProvider.get(), (CacheStore) component.provideCacheStoreProvider.get(),
                (ApiService) component.provideApiServiceProvider.get());
            break;

          case 5:
            model = new NotificationCenterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (ApiService) component.provideApiServiceProvider.get(), (CacheStore) component.provideCacheStoreProvider.get());
            break;

          case 6:
            model = new OfferwallViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (ApiService) component.provideApiServiceProvider.get(), (CacheStore) component.provideCacheStoreProvider.get());
            break;

          case 7:
            model = new ProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (Store) component.provideRemoteDataProvider.get(), (ApiService) component.provideApiServiceProvider.get(),
                (CacheStore) component.provideCacheStoreProvider.get());
            break;

          case 8:
            model = new PromoCodeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (Store) component.provideRemoteDataProvider.get(), (CacheStore) component.provideCacheStoreProvider.get(),
                (ApiService) component.provideApiServiceProvider.get());
            break;

          case 9:
            model = new RedeemViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (Store) component.provideRemoteDataProvider.get(), (ApiService) component.provideApiServiceProvider.get(),
                (CacheStore) component.provideCacheStoreProvider.get());
            break;

          case 10:
            model = new ReferralViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (ApiService) component.provideApiServiceProvider.get(), (CacheStore) component.provideCacheStoreProvider.get());
            break;

          case 11:
            model = new SplashViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (ApiService) component.provideApiServiceProvider.get(), (CacheStore) component.provideCacheStoreProvider.get());
            break;

          case 12:
            model = new SupportViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (ApiService) component.provideApiServiceProvider.get(), (CacheStore) component.provideCacheStoreProvider.get(),
                (OffersSource) component.provideOffersProvider.get());
            break;

          case 13:
            model = new TutorialViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule));
            break;

          case 14:
            model = new WalletViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                (OffersSource) component.provideOffersProvider.get(), (Store) component.provideRemoteDataProvider.get(),
                (ApiService) component.provideApiServiceProvider.get(), (CacheStore) component.provideCacheStoreProvider.get());
            break;

          // Any index above 14, or below 0, in the ViewModel branch throws AssertionError carrying
          // that index.
          default: throw new AssertionError(index);
        }
        return model;
      }
    }
  }

  private FlowSource provideOffersProvider() {
    // The context comes from the component's ApplicationContextModule; the ViewModel cases cast
    // this result to OffersSource.
    return new FlowSource(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
  }

  private ApiServiceImpl provideApiServiceProvider() {
    // Reads the cache store through the component's cached provider rather than calling
    // provideCacheStoreProvider() here. This way the API service shares the same CacheStore
    // instance that the ViewModels receive.
    return new ApiServiceImpl((CacheStore) component.provideCacheStoreProvider.get());
  }

  private CacheStore provideCacheStoreProvider() {
    // Neither store method takes any input; only the DoubleCheck wrapping keeps each to one
    // instance.
    return new CacheStore();
  }

  private Store provideRemoteDataProvider() {
    return new Store();
  }
}
