/*
 * Supplies an ApplicationComponent built from a context module that wraps the stored
 * HiltApplicationBase. Each get call constructs a fresh module and component.
 */
package com.privolia.app;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

class ApplicationComponentSupplier implements ComponentSupplier {
    final HiltApplicationBase application;

    public ApplicationComponentSupplier(HiltApplicationBase application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new ApplicationComponent(new ApplicationContextModule(application));
    }
}
