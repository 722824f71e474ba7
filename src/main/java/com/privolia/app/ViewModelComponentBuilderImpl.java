/*
 * Collects the two values a ViewModel component needs and rejects each one if it is null when set.
 * build() checks that both were supplied and then creates a ViewModel factory holder. It fills
 * that holder with fifteen FactoryProvider instances that share this builder's application
 * component, each with scope 1 to select FactoryProvider's ViewModel branch and an index naming
 * which ViewModel to create. The holder it returns is what supplies the ViewModel map.
 */
package com.privolia.app;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final ApplicationComponent component;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilderImpl(ApplicationComponent component,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.component = component;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(
      SavedStateHandle handle) {
    // Objects.requireNonNull throws NullPointerException on null, so a null handle fails here
    // rather than in build().
    this.savedStateHandle = Objects.requireNonNull(handle);
    return this;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(
      ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
    return this;
  }

  @Override
  public final ViewModelComponent build() {
    // Throws if either setter was not called before build().
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    // A new holder and new providers are created on every build() call, so components built from
    // this builder never share factory objects.
    ViewModelFactoriesImpl factories = new ViewModelFactoriesImpl();
    // Each index must match a case label in FactoryProvider.get; for example, 14 builds
    // WalletViewModel. These providers are not wrapped in DoubleCheck, so every get() creates a
    // new ViewModel.
    factories.earnViewModelFactory = new FactoryProvider(component, 0, 1);
    factories.homeViewModelFactory = new FactoryProvider(component, 1, 1);
    factories.leaderboardViewModelFactory = new FactoryProvider(component, 2, 1);
    factories.loginViewModelFactory = new FactoryProvider(component, 3, 1);
    factories.milestonesViewModelFactory = new FactoryProvider(component, 4, 1);
    factories.notificationCenterViewModelFactory = new FactoryProvider(component, 5, 1);
    factories.offerwallViewModelFactory = new FactoryProvider(component, 6, 1);
    factories.profileViewModelFactory = new FactoryProvider(component, 7, 1);
    factories.promoCodeViewModelFactory = new FactoryProvider(component, 8, 1);
    factories.redeemViewModelFactory = new FactoryProvider(component, 9, 1);
    factories.referralViewModelFactory = new FactoryProvider(component, 10, 1);
    factories.splashViewModelFactory = new FactoryProvider(component, 11, 1);
    factories.supportViewModelFactory = new FactoryProvider(component, 12, 1);
    factories.tutorialViewModelFactory = new FactoryProvider(component, 13, 1);
    factories.walletViewModelFactory = new FactoryProvider(component, 14, 1);
    return factories;
  }

}
