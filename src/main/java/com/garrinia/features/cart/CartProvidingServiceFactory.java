/*
 * Dagger factory that builds a CartProvidingService from a provided Retrofit via
 * CartServiceFactory. It has no static create method, so callers construct it directly.
 */
package com.garrinia.features.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartProvidingServiceFactory implements Factory<CartProvidingService> {
  private final Provider<Retrofit> pProvider;

  public CartProvidingServiceFactory(Provider<Retrofit> pProvider) {
    this.pProvider = pProvider;
  }

  @Override
  public CartProvidingService get() {
    return provideCartProvidingService(pProvider.get());
  }

  public static CartProvidingService provideCartProvidingService(Retrofit p) {
    // A null service from the creator throws here.
    return Preconditions.checkNotNullFromProvides(CartServiceFactory.createCartProvidingService(p));
  }
}
