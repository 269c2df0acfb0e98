/*
 * Builds CartRecoveryUseCase objects for dependency injection: get() asks the stored provider for
 * a repository and passes it to newInstance, so each call returns a new use case.
 */
package com.dornero.recovery.cart.domain;

import com.dornero.recovery.cart.domain.repository.CartRecoveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRecoveryInteractorFactory implements Factory<CartRecoveryUseCase> {
  public final Provider<CartRecoveryRepository> repositoryProvider;

  public CartRecoveryInteractorFactory(Provider<CartRecoveryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CartRecoveryInteractorFactory create(
      Provider<CartRecoveryRepository> repositoryProvider) {
    return new CartRecoveryInteractorFactory(repositoryProvider);
  }

  /**
   * Creates the use case directly from a repository the caller already holds, without going
   * through any provider.
   */
  public static CartRecoveryUseCase newInstance(CartRecoveryRepository repository) {
    return new CartRecoveryUseCase(repository);
  }

  @Override
  public CartRecoveryUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
