/*
 * Supplies the Retrofit-backed cart items service: get takes a Retrofit from its provider and
 * hands it to CartModule.provideCartItemsService, caching nothing, so each get builds the service
 * again.
 */
package com.dornero.cart.di;

import com.dornero.cart.data.remote.CartItemsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartItemsServiceFactory implements Factory<CartItemsService> {
  public final Provider<Retrofit> retrofitProvider;

  public CartItemsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartItemsService get() {
    return newInstance(retrofitProvider.get());
  }

  public static CartItemsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new CartItemsServiceFactory(retrofitProvider);
  }

  public static CartItemsService newInstance(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CartModule.provideCartItemsService(retrofit));
  }
}
