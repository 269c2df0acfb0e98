/*
 * Supplies a CheckoutRepository by asking PickupPointModule to build one from a CheckoutService.
 * get() pulls the service from its Provider on every call and delegates to the static
 * provideCheckoutRepository, which components can also call directly with ready values.
 */
package com.dornero.pickuppoint.data.di;

import com.dornero.pickuppoint.data.remote.CheckoutService;
import com.dornero.pickuppoint.domain.respository.CheckoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutRepositoryFactory implements Factory<CheckoutRepository> {
  public final PickupPointModule module;

  public final Provider<CheckoutService> checkoutServiceProvider;

  public CheckoutRepositoryFactory(PickupPointModule module,
      Provider<CheckoutService> checkoutServiceProvider) {
    this.module = module;
    this.checkoutServiceProvider = checkoutServiceProvider;
  }

  @Override
  public CheckoutRepository get() {
    // The service is fetched at call time rather than in the constructor, so the Provider resolves
    // lazily and its scope decides whether the service is shared.
    return provideCheckoutRepository(module, checkoutServiceProvider.get());
  }

  public static CheckoutRepositoryFactory create(PickupPointModule module,
      Provider<CheckoutService> checkoutServiceProvider) {
    return new CheckoutRepositoryFactory(module, checkoutServiceProvider);
  }

  /**
   * A null from the module surfaces here as a NullPointerException rather than as a null
   * repository reaching callers.
   */
  public static CheckoutRepository provideCheckoutRepository(PickupPointModule instance,
      CheckoutService checkoutService) {
    // The module result is wrapped by Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.checkoutRepository(checkoutService));
  }
}
