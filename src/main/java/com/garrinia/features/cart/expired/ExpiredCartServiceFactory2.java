package com.garrinia.features.cart.expired;

import dagger.internal.Factory;
import dagger.internal.e;

import javax.inject.Provider;

import retrofit2.p;

/**
 * Dagger factory that builds ExpiredCartService from the app's Retrofit instance.
 */
public final class ExpiredCartServiceFactory2 implements Factory<ExpiredCartService> {
    private final Provider<p> retrofitProvider;

    public ExpiredCartServiceFactory2(Provider<p> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ExpiredCartService get() {
        return provideExpiredCartService(retrofitProvider.get());
    }

    public static ExpiredCartService provideExpiredCartService(p retrofit) {
        // The result is passed through Dagger's check, so a missing service fails during
        // injection.
        return e.e(ExpiredCartServiceFactory.createService(retrofit));
    }
}
