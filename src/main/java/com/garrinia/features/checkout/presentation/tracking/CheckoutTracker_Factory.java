/*
 * Dagger factory that puts the checkout tracker into the injection graph, built from a context
 * provider.
 */
package com.garrinia.features.checkout.presentation.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CheckoutTracker from a context; a new tracker per get().
 */
public final class CheckoutTracker_Factory implements Factory<CheckoutTracker> {
    /**
     * Queried anew on every get(), so a tracker never reuses a context from an earlier call.
     */
    public final Provider<Context> contextProvider;

    public CheckoutTracker_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Static form of the constructor; both return a factory around this provider.
     */
    public static CheckoutTracker_Factory create(Provider<Context> contextProvider) {
        return new CheckoutTracker_Factory(contextProvider);
    }

    @Override
    public CheckoutTracker get() {
        return new CheckoutTracker(contextProvider.get());
    }
}
