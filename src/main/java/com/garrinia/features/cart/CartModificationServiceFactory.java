/*
 * Dagger factory for CartModificationService. get pulls a Retrofit from the provider, and the
 * static provide method builds the service through
 * CartServiceFactory.createCartModificationService.
 */
package com.garrinia.features.cart;

import com.garrinia.ws.callbacks.cart.CartModificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartModificationServiceFactory implements Factory<CartModificationService> {
  public final Provider<Retrofit> pProvider;

  public CartModificationServiceFactory(Provider<Retrofit> pProvider) {
    this.pProvider = pProvider;
  }

  @Override
  public CartModificationService get() {
    return provideCartModificationService(pProvider.get());
  }

  public static CartModificationService provideCartModificationService(Retrofit p) {
    // checkNotNullFromProvides throws when the creator returns null, instead of passing null on to
    // the consumer.
    return Preconditions.checkNotNullFromProvides(CartServiceFactory.createCartModificationService(p));
  }

  public static CartModificationServiceFactory create(Provider<Retrofit> pProvider) {
    return new CartModificationServiceFactory(pProvider);
  }
}
