/*
 * Empty class that implements the service, view and view-with-fragment component types at once and
 * adds no members of its own.
 */
package com.privolia.app;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements ServiceComponent,
    GeneratedComponent, ViewComponent, ViewWithFragmentComponent {
}
