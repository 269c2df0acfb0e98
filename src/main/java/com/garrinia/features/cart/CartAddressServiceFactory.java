/*
 * Dagger factory for CartAddressService. get takes a Retrofit from the provider and passes it to
 * CartServiceFactory.createCartAddressService. create wraps a provider in a new factory.
 */
package com.garrinia.features.cart;

import com.garrinia.features.purchase.network.service.CartAddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartAddressServiceFactory implements Factory<CartAddressService> {
  public final Provider<Retrofit> pProvider;

  public CartAddressServiceFactory(Provider<Retrofit> pProvider) {
    this.pProvider = pProvider;
  }

  @Override
  public CartAddressService get() {
    return provideCartAddressService(pProvider.get());
  }

  public static CartAddressService provideCartAddressService(Retrofit p) {
    // A null from the creator makes checkNotNullFromProvides throw, so no field is ever injected
    // with null.
    return Preconditions.checkNotNullFromProvides(CartServiceFactory.createCartAddressService(p));
  }

  public static CartAddressServiceFactory create(Provider<Retrofit> pProvider) {
    return new CartAddressServiceFactory(pProvider);
  }
}
