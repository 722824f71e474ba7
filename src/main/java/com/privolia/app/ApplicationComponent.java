/*
 * Builds the application-wide object graph. The constructor wraps four FactoryProvider instances,
 * all pointing back at this component, in DoubleCheck, so each shared dependency is created on its
 * first get() and reused after that. FactoryProvider reads these provider fields when it builds a
 * dependency or a ViewModel, so all four must be assigned before any get() runs. Each nested
 * builder takes one required object, which is checked for null when set and checked again in
 * build(), and then creates the child component from the parent components it holds.
 */
package com.privolia.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Set;

import builders.ViewComponentBuilderImpl;
import collect.CollectionDefaults;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationComponent extends SingletonComponentBase {
  /**
   * Field initializers run before the constructor body, so self is already set when the
   * constructor passes it to each FactoryProvider.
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

    // The second argument selects the case in FactoryProvider.get (0 offers, 1 API service, 2
    // cache store, 3 remote data) and the third, 0, selects its application branch. That is why
    // the cache store uses index 2 although it is assigned second. Creation is lazy, so the API
    // service's need for the cache store is met at its first get(), not by the order of these
    // lines.
    this.provideOffersProvider = DoubleCheck.provider(new FactoryProvider(self, 0, 0));
    this.provideCacheStoreProvider = DoubleCheck.provider(new FactoryProvider(self, 2, 0));
    this.provideApiServiceProvider = DoubleCheck.provider(new FactoryProvider(self, 1, 0));
    this.provideRemoteDataProvider = DoubleCheck.provider(new FactoryProvider(self, 3, 0));
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    RetainedComponentBuilder builder = new RetainedComponentBuilder();
    // build() passes this field to the retained component, so it is set here; a builder whose
    // field was never set would pass null.
    builder.applicationComponent = self;
    return builder;
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new ViewComponentBuilderImpl();
  }

  @Override
  public final Set getDisableFragmentGetContextFix() {
    // Read only to load the class; the value is not used.
    int flags = CollectionDefaults.FLAGS;
    // Collections.emptySet() is immutable, so callers cannot add to the result.
    return Collections.emptySet();
  }

  /**
   * Builds the activity component under the application and retained components it was given.
   */
  public static final class SwitchingComponentBuilder implements ActivityComponentBuilder {
    public final int index;

    public final ApplicationComponent applicationComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public Activity activity;

    public SwitchingComponentBuilder(int index, ApplicationComponent applicationComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.index = index;
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // checkNotNull rejects null at once; build() then fails if this method was never called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
    }
  }

  /**
   * Builds the retained component under the application component set on it.
   */
  public static final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public ApplicationComponent applicationComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Throws unless savedStateHandleHolder(...) was called before build().
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(applicationComponent);
    }
  }

  /**
   * Builds the fragment component under the three parent components set on it.
   */
  public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final int index;

    /**
     * Nothing in this class assigns the three parent fields. Whoever creates the builder must set
     * them before build(), which passes them on as they are, nulls included.
     */
    public ApplicationComponent applicationComponent;

    public ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentImpl activityComponent;

    public Fragment fragment;

    public FragmentComponentBuilderImpl(int index) {
      this.index = index;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(applicationComponent, activityRetainedComponent, activityComponent);
    }
  }
}
