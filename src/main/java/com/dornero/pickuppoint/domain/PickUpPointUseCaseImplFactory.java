/*
 * Supplies PickUpPointUseCaseImpl instances for Dagger. The provider held since construction is
 * resolved inside get(), and the repository it yields goes to newInstance, which builds a fresh
 * use case each time.
 */
package com.dornero.pickuppoint.domain;

import com.dornero.pickuppoint.domain.respository.PickUpPointRespository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickUpPointUseCaseImplFactory implements Factory<PickUpPointUseCaseImpl> {
  public final Provider<PickUpPointRespository> pickUpPointRespositoryProvider;

  public PickUpPointUseCaseImplFactory(
      Provider<PickUpPointRespository> pickUpPointRespositoryProvider) {
    this.pickUpPointRespositoryProvider = pickUpPointRespositoryProvider;
  }

  @Override
  public PickUpPointUseCaseImpl get() {
    return newInstance(pickUpPointRespositoryProvider.get());
  }

  public static PickUpPointUseCaseImplFactory create(
      Provider<PickUpPointRespository> pickUpPointRespositoryProvider) {
    return new PickUpPointUseCaseImplFactory(pickUpPointRespositoryProvider);
  }

  /**
   * Being static, this lets a caller that already holds a repository build the use case without
   * wrapping it in a Provider.
   */
  public static PickUpPointUseCaseImpl newInstance(PickUpPointRespository pickUpPointRespository) {
    return new PickUpPointUseCaseImpl(pickUpPointRespository);
  }
}
