/*
 * Builds the modification interactor from a repository provider in the same way as the cart items
 * interactor factory: each get asks the provider for a repository and wraps it in a new
 * interactor. The static newInstance skips the provider when a repository is already at hand.
 */
package com.dornero.cart.domain;

import com.dornero.cart.domain.repository.CartItemsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartItemsModificationInteractorFactory implements Factory<CartItemsModificationInteractorImpl> {
  public final Provider<CartItemsRepository> repositoryProvider;

  public CartItemsModificationInteractorFactory(Provider<CartItemsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CartItemsModificationInteractorImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static CartItemsModificationInteractorFactory create(
      Provider<CartItemsRepository> repositoryProvider) {
    return new CartItemsModificationInteractorFactory(repositoryProvider);
  }

  public static CartItemsModificationInteractorImpl newInstance(CartItemsRepository repository) {
    return new CartItemsModificationInteractorImpl(repository);
  }
}
