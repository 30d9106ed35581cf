/*
 * Builds the app-wide Dagger component through ApplicationComponentManager, which calls the
 * supplier below when the component is first requested, and uses that component to inject
 * WeldeniaApplication. The supplier hands this application to ApplicationContextModule, so
 * bindings that ask for the application context receive this instance. The injected flag lets
 * hiltInternalInject run its injection once, however often it is called.
 */
package com.weldenia;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of WeldeniaApplication, in the shape Hilt generates: it owns the singleton component and
 * injects the application in onCreate.
 */
public abstract class Hilt_WeldeniaApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerWeldeniaApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_WeldeniaApplication.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before the platform onCreate, so subclass code that follows
        // super.onCreate finds its fields already set.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((WeldeniaApplication_GeneratedInjector) generatedComponent()).injectWeldeniaApplication(UnsafeCasts.<WeldeniaApplication>unsafeCast(this));
        }
    }
}
