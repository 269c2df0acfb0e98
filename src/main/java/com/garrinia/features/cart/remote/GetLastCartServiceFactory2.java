/*
 * Dagger factory for the last-cart Retrofit service, where get pulls a Retrofit instance from the
 * provider on each call and hands it to provideService.
 */
package com.garrinia.features.cart.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GetLastCartServiceFactory2 implements Factory<GetLastCartService> {
    public final Provider<Retrofit> retrofitProvider;

    public GetLastCartServiceFactory2(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static GetLastCartServiceFactory2 create(Provider<Retrofit> provider) {
        return new GetLastCartServiceFactory2(provider);
    }

    public static GetLastCartService provideService(Retrofit retrofit) {
        // Creation is delegated to GetLastCartServiceFactory.createService, and a null result
        // throws here, because a provided binding may not be null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(GetLastCartServiceFactory.createService(retrofit));
    }

    @Override
    public GetLastCartService get() {
        return provideService(this.retrofitProvider.get());
    }
}
