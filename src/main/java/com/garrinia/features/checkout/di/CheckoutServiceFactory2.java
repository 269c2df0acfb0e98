/*
 * Dagger factory for CheckoutService. get takes a Retrofit from the provider and passes it to
 * provideCheckoutService, which delegates to CheckoutServiceFactory.createCheckoutService. Nothing
 * is cached, so each get builds a new service.
 */
package com.garrinia.features.checkout.di;

import com.garrinia.features.checkout.data.remote.CheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutServiceFactory2 implements Factory<CheckoutService> {
    public final Provider<Retrofit> retrofitProvider;

    public CheckoutServiceFactory2(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static CheckoutServiceFactory2 create(Provider<Retrofit> provider) {
        return new CheckoutServiceFactory2(provider);
    }

    public static CheckoutService provideCheckoutService(Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the created service is null,
        // so this method never returns null.
        return Preconditions.checkNotNullFromProvides(CheckoutServiceFactory.createCheckoutService(retrofit));
    }

    @Override // javax.inject.Provider
    public CheckoutService get() {
        return provideCheckoutService(this.retrofitProvider.get());
    }
}
