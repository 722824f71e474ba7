/*
 * A Hilt builder that stores the Service or View it is given and then creates a ViewComponentImpl.
 * One object fills the service, view and view-with-fragment builder roles. service or view must be
 * called before build.
 */
package builders;

import android.app.Service;
import android.view.View;

import com.privolia.app.ViewComponentImpl;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds ViewComponentImpl, which serves as the service, view and view-with-fragment component.
 */
public final class ViewComponentBuilderImpl implements ServiceComponentBuilder, ViewComponentBuilder,
    ViewWithFragmentComponentBuilder {
  /**
   * Holds the last instance given; a later service or view call replaces it.
   */
  public Object target;

  @Override
  public ViewComponentBuilderImpl service(Service service) {
    this.target = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ViewComponentBuilderImpl view(View view) {
    this.target = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewComponentImpl build() {
    // Throws when neither service nor view was set; the stored target is not passed into the
    // component.
    Preconditions.checkBuilderRequirement(target, Object.class);
    return new ViewComponentImpl();
  }
}
