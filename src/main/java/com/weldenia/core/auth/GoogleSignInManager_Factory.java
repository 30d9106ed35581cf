/*
 * Dagger factory for GoogleSignInManager: get reads a Context from the untyped provider, casts it
 * and builds a new manager, so each get call yields a fresh instance.
 */
package com.weldenia.core.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSignInManager_Factory implements Factory {
    private final Provider contextProvider;

    @Override
    public GoogleSignInManager get() {
        // The cast needs the provider to yield a Context.
        return newInstance((Context) this.contextProvider.get());
    }

    public GoogleSignInManager_Factory(Provider provider) {
        this.contextProvider = provider;
    }

    public static GoogleSignInManager_Factory create(Provider provider) {
        return new GoogleSignInManager_Factory(provider);
    }

    public static GoogleSignInManager newInstance(Context context) {
        return new GoogleSignInManager(context);
    }
}
