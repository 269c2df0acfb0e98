/*
 * Dagger factory that, on each get(), takes the Retrofit instance from its provider and builds the
 * service through ExpiredCartServiceFactory.createService; checkNotNullFromProvides throws a
 * NullPointerException if that returns null.
 */
package com.garrinia.features.cart.expired;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ExpiredCartServiceFactory2 implements Factory<ExpiredCartService> {
    private final Provider<Retrofit> retrofitProvider;

    public ExpiredCartServiceFactory2(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ExpiredCartService get() {
        return provideExpiredCartService(retrofitProvider.get());
    }

    public static ExpiredCartService provideExpiredCartService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ExpiredCartServiceFactory.createService(retrofit));
    }
}
