/*
 * Supplies a PickUpPointRespository by passing a PickupPointService to
 * PickupPointModule.pickUpPointRepository through the static providePickUpPointRepository. get()
 * takes that service from its Provider on each call, and the service's type is the one
 * PickupPointServiceFactory produces.
 */
package com.dornero.pickuppoint.data.di;

import com.dornero.pickuppoint.data.remote.PickupPointService;
import com.dornero.pickuppoint.domain.respository.PickUpPointRespository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickUpPointRepositoryFactory implements Factory<PickUpPointRespository> {
  public final PickupPointModule module;

  public final Provider<PickupPointService> pickupPointServiceProvider;

  public PickUpPointRepositoryFactory(PickupPointModule module,
      Provider<PickupPointService> pickupPointServiceProvider) {
    this.module = module;
    this.pickupPointServiceProvider = pickupPointServiceProvider;
  }

  @Override
  public PickUpPointRespository get() {
    return providePickUpPointRepository(module, pickupPointServiceProvider.get());
  }

  public static PickUpPointRepositoryFactory create(PickupPointModule module,
      Provider<PickupPointService> pickupPointServiceProvider) {
    return new PickUpPointRepositoryFactory(module, pickupPointServiceProvider);
  }

  /**
   * The module instance is passed explicitly so that the method can stay static. If the module
   * returns null, the call throws NullPointerException instead of returning.
   */
  public static PickUpPointRespository providePickUpPointRepository(PickupPointModule instance,
      PickupPointService pickupPointService) {
    // The module result passes through Preconditions.checkNotNullFromProvides before reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.pickUpPointRepository(pickupPointService));
  }
}
