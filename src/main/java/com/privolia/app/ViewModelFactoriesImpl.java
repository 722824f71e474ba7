/*
 * Holds one FactoryProvider per injectable ViewModel and exposes them as a map keyed by ViewModel
 * class name. ViewModelComponentBuilderImpl.build() assigns every field before it returns the
 * holder. getHiltViewModelMap then builds the fifteen-entry map again on each call and wraps it
 * with LazyClassKeyMap. The map stores providers rather than ViewModels, so a ViewModel is created
 * only when its provider's get() is called.
 */
package com.privolia.app;

import java.util.Collections;
import java.util.Map;

import checks.CollectionChecks;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

/**
 * A class to store all the injectable ViewModels.
 */
public final class ViewModelFactoriesImpl extends ViewModelComponentBase {
  /**
   * These fields stay null until ViewModelComponentBuilderImpl.build() sets them; a map built
   * before that would hold null values.
   */
  public FactoryProvider earnViewModelFactory;

  public FactoryProvider homeViewModelFactory;

  public FactoryProvider leaderboardViewModelFactory;

  public FactoryProvider loginViewModelFactory;

  public FactoryProvider milestonesViewModelFactory;

  public FactoryProvider notificationCenterViewModelFactory;

  public FactoryProvider offerwallViewModelFactory;

  public FactoryProvider profileViewModelFactory;

  public FactoryProvider promoCodeViewModelFactory;

  public FactoryProvider redeemViewModelFactory;

  public FactoryProvider referralViewModelFactory;

  public FactoryProvider splashViewModelFactory;

  public FactoryProvider supportViewModelFactory;

  public FactoryProvider tutorialViewModelFactory;

  public FactoryProvider walletViewModelFactory;

  @Override
  public final Map getHiltViewModelMap() {
    // 15 equals the number of put calls below and is used to size the MapBuilder.
    CollectionChecks.checkNonNegative(15, "expectedSize");
    MapBuilder builder = MapBuilder.newMapBuilder(15);
    // Keys are fully qualified class names written as strings, so each key must match its
    // ViewModel's actual package and class name. A ViewModel that is renamed or moved needs its
    // key changed here as well.
    builder.put("com.privolia.app.compose.viewmodel.EarnViewModel", earnViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.HomeViewModel", homeViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.LeaderboardViewModel", leaderboardViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.LoginViewModel", loginViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.MilestonesViewModel", milestonesViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.NotificationCenterViewModel", notificationCenterViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.OfferwallViewModel", offerwallViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.ProfileViewModel", profileViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.PromoCodeViewModel", promoCodeViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.RedeemViewModel", redeemViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.ReferralViewModel", referralViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.SplashViewModel", splashViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.SupportViewModel", supportViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.TutorialViewModel", tutorialViewModelFactory);
    builder.put("com.privolia.app.compose.viewmodel.WalletViewModel", walletViewModelFactory);
    Map map = builder.build();
    return LazyClassKeyMap.of(map);
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    // Always empty, so no ViewModel is found through this map.
    return Collections.emptyMap();
  }
}
