/*
 * Gives the walkie-talkie service a service component that is built lazily, only once, and used to
 * inject the service's fields at the start of onCreate. Subclass code that runs after
 * super.onCreate() therefore already sees the fields set. componentManager builds the manager
 * under double-checked locking, and both generatedComponent and inject go through it.
 */
package com.weldenia.walkie;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of WalkieTalkieService, in the shape Hilt generates: injects the service's fields from the
 * service component before its own onCreate runs.
 */
public abstract class Hilt_WalkieTalkieService extends Service implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so that the unlocked first read in componentManager sees a manager that another
     * thread has fully built and published.
     */
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(). The injected flag in inject turns any second
        // call into a no-op.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((WalkieTalkieService_GeneratedInjector) this.generatedComponent()).injectWalkieTalkieService(UnsafeCasts.<WalkieTalkieService>unsafeCast(this));
        }
    }
}
