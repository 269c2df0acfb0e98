/*
 * Dagger factory that puts the checkout error tracker into the injection graph.
 */
package com.garrinia.features.checkout.presentation.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CheckoutErrorTracker from a context; a new tracker per get().
 */
public final class CheckoutErrorTracker_Factory implements Factory<CheckoutErrorTracker> {
    /**
     * Read on each get(), so every tracker takes whatever context the provider supplies at that
     * moment.
     */
    public final Provider<Context> contextProvider;

    public CheckoutErrorTracker_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Gives the same result as calling the constructor with this provider.
     */
    public static CheckoutErrorTracker_Factory create(Provider<Context> contextProvider) {
        return new CheckoutErrorTracker_Factory(contextProvider);
    }

    @Override
    public CheckoutErrorTracker get() {
        return new CheckoutErrorTracker(contextProvider.get());
    }
}
