/*
 * Produces CheckoutNetworkImpl objects for Dagger from a CheckoutService provider and a Scheduler
 * provider. create stores the two providers in public final fields, get() resolves them at call
 * time and hands both to newInstance, and newInstance calls the constructor with the service first
 * and the Scheduler second.
 */
package com.dornero.address.remote.implementation;

import com.dornero.address.remote.service.CheckoutService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for CheckoutNetworkImpl, combining CheckoutService with the io thread value from
 * the Scheduler provider; a new instance per get().
 */
public final class CheckoutNetworkImplFactory implements Factory<CheckoutNetworkImpl> {
  public final Provider<CheckoutService> checkoutServiceProvider;

  public final Provider<Scheduler> ioThreadProvider;

  public CheckoutNetworkImplFactory(Provider<CheckoutService> checkoutServiceProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public CheckoutNetworkImpl get() {
    return newInstance(checkoutServiceProvider.get(), ioThreadProvider.get());
  }

  public static CheckoutNetworkImplFactory create(
      Provider<CheckoutService> checkoutServiceProvider, Provider<Scheduler> ioThreadProvider) {
    return new CheckoutNetworkImplFactory(checkoutServiceProvider, ioThreadProvider);
  }

  /**
   * Performs no provider lookups, so the given service and Scheduler go straight into the
   * constructor; this is the route for building one with explicit dependencies.
   */
  public static CheckoutNetworkImpl newInstance(CheckoutService checkoutService, Scheduler ioThread) {
    return new CheckoutNetworkImpl(checkoutService, ioThread);
  }
}
