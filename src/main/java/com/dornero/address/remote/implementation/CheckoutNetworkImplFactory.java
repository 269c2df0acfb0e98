package com.dornero.address.remote.implementation;

import com.dornero.address.remote.service.CheckoutService;

import dagger.internal.Factory;

import io.reactivex.g;

import javax.inject.Provider;

/**
 * Dagger factory for CheckoutNetworkImpl, combining CheckoutService with the io thread value from
 * the g provider; a new instance per get().
 */
public final class CheckoutNetworkImplFactory implements Factory<CheckoutNetworkImpl> {
  public final Provider<CheckoutService> checkoutServiceProvider;

  public final Provider<g> ioThreadProvider;

  public CheckoutNetworkImplFactory(Provider<CheckoutService> checkoutServiceProvider,
      Provider<g> ioThreadProvider) {
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public CheckoutNetworkImpl get() {
    return newInstance(checkoutServiceProvider.get(), ioThreadProvider.get());
  }

  public static CheckoutNetworkImplFactory create(
      Provider<CheckoutService> checkoutServiceProvider, Provider<g> ioThreadProvider) {
    return new CheckoutNetworkImplFactory(checkoutServiceProvider, ioThreadProvider);
  }

  public static CheckoutNetworkImpl newInstance(CheckoutService checkoutService, g ioThread) {
    return new CheckoutNetworkImpl(checkoutService, ioThread);
  }
}
