/*
 * Creates cart items interactors over a repository supplied by a provider. Get reads the
 * repository at that moment and builds a new interactor each time, so calls share state only if
 * the repository provider returns the same repository.
 */
package com.dornero.cart.domain;

import com.dornero.cart.domain.repository.CartItemsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartItemsInteractorFactory implements Factory<CartItemsInteractorImpl> {
  public final Provider<CartItemsRepository> repositoryProvider;

  public CartItemsInteractorFactory(Provider<CartItemsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CartItemsInteractorImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static CartItemsInteractorFactory create(Provider<CartItemsRepository> repositoryProvider) {
    return new CartItemsInteractorFactory(repositoryProvider);
  }

  public static CartItemsInteractorImpl newInstance(CartItemsRepository repository) {
    return new CartItemsInteractorImpl(repository);
  }
}
