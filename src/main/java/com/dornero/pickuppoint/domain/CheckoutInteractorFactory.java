/*
 * Supplies CheckoutUseCaseImpl instances for Dagger. get() pulls a CheckoutRepository from the
 * stored provider and passes it to newInstance, which constructs a new use case on each call.
 */
package com.dornero.pickuppoint.domain;

import com.dornero.pickuppoint.domain.respository.CheckoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutInteractorFactory implements Factory<CheckoutUseCaseImpl> {
  public final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public CheckoutInteractorFactory(Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public CheckoutUseCaseImpl get() {
    // The provider is resolved inside get(), not at construction, so the repository is fetched
    // only when a use case is requested.
    return newInstance(checkoutRepositoryProvider.get());
  }

  public static CheckoutInteractorFactory create(
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new CheckoutInteractorFactory(checkoutRepositoryProvider);
  }

  public static CheckoutUseCaseImpl newInstance(CheckoutRepository checkoutRepository) {
    return new CheckoutUseCaseImpl(checkoutRepository);
  }
}
