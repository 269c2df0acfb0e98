/*
 * Builds CartItemsRemoteImpl from a cart items service and a cart error mapper, both taken from
 * providers only when get runs.
 */
package com.dornero.cart.data.remote;

import com.dornero.cart.interaction.data.remote.CartErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartItemsRemoteFactory implements Factory<CartItemsRemoteImpl> {
  public final Provider<CartItemsService> serviceProvider;

  /**
   * Supplies the CartErrorMapper passed as the second constructor argument.
   */
  public final Provider<CartErrorMapper> remoteProvider;

  public CartItemsRemoteFactory(Provider<CartItemsService> serviceProvider,
      Provider<CartErrorMapper> remoteProvider) {
    this.serviceProvider = serviceProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CartItemsRemoteImpl get() {
    // Each call resolves both providers and returns a new instance.
    return newInstance(serviceProvider.get(), remoteProvider.get());
  }

  public static CartItemsRemoteFactory create(Provider<CartItemsService> serviceProvider,
      Provider<CartErrorMapper> remoteProvider) {
    return new CartItemsRemoteFactory(serviceProvider, remoteProvider);
  }

  public static CartItemsRemoteImpl newInstance(CartItemsService service,
      CartErrorMapper remote) {
    return new CartItemsRemoteImpl(service, remote);
  }
}
