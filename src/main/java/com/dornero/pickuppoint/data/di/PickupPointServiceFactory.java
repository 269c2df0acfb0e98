/*
 * Supplies PickupPointService by giving PickupPointModule.pickupPointService the Retrofit instance
 * from its Provider. get() resolves Retrofit afresh on each call, and the static method makes the
 * module call and the null check.
 */
package com.dornero.pickuppoint.data.di;

import com.dornero.pickuppoint.data.remote.PickupPointService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PickupPointServiceFactory implements Factory<PickupPointService> {
  public final PickupPointModule module;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * The module is held directly rather than through a Provider, so one module instance serves
   * every get() call on this factory.
   */
  public PickupPointServiceFactory(PickupPointModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PickupPointService get() {
    return providePickupPointService(module, retrofitProvider.get());
  }

  public static PickupPointServiceFactory create(PickupPointModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PickupPointServiceFactory(module, retrofitProvider);
  }

  public static PickupPointService providePickupPointService(PickupPointModule instance,
      Retrofit retrofit) {
    // The module result passes through Preconditions.checkNotNullFromProvides unchanged in type.
    return Preconditions.checkNotNullFromProvides(instance.pickupPointService(retrofit));
  }
}
