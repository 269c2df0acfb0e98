/*
 * Supplies the CartService by delegating to CartServiceModule.provideCartService. The Retrofit it
 * passes in is resolved from the provider on each get().
 */
package com.dornero.cart.interaction.di;

import com.dornero.cart.interaction.data.remote.CartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartServiceFactory implements Factory<CartService> {
    public final Provider<Retrofit> retrofitProvider;

    public CartServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static CartServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new CartServiceFactory(retrofitProvider);
    }

    public static CartService provideCartService(Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null service never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(CartServiceModule.provideCartService(retrofit));
    }

    @Override
    public CartService get() {
        return provideCartService(retrofitProvider.get());
    }
}
