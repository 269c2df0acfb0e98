/*
 * Builds CartItemsRepositoryImpl from six providers: the cart remote, a CartMapper, the clear-cart
 * and update-cart interactors, a CartPageStateMapper and a locale manager. create and the
 * constructor only store the providers. Dependencies are resolved when get runs, and newInstance
 * takes values that are already resolved.
 */
package com.dornero.cart.data;

import com.dornero.cart.data.remote.CartItemsRemote;
import com.dornero.cart.interaction.domain.ClearCartInteractor;
import com.dornero.cart.interaction.domain.UpdateCartInteractor;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRepositoryFactory implements Factory<CartItemsRepositoryImpl> {
  public final Provider<CartItemsRemote> remoteProvider;

  /**
   * Supplies the CartMapper passed as the repository's localData argument.
   */
  public final Provider<CartMapper> localDataProvider;

  public final Provider<ClearCartInteractor> clearCartInteractorProvider;

  public final Provider<UpdateCartInteractor> updateCartInteractorProvider;

  /**
   * Supplies the CartPageStateMapper passed as the repository's mapper argument.
   */
  public final Provider<CartPageStateMapper> mapperProvider;

  public final Provider<LocaleManager> localeProvider;

  public CartRepositoryFactory(Provider<CartItemsRemote> remoteProvider,
      Provider<CartMapper> localDataProvider, Provider<ClearCartInteractor> clearCartInteractorProvider,
      Provider<UpdateCartInteractor> updateCartInteractorProvider,
      Provider<CartPageStateMapper> mapperProvider, Provider<LocaleManager> localeProvider) {
    this.remoteProvider = remoteProvider;
    this.localDataProvider = localDataProvider;
    this.clearCartInteractorProvider = clearCartInteractorProvider;
    this.updateCartInteractorProvider = updateCartInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public CartItemsRepositoryImpl get() {
    // Resolves all six providers in declaration order on every call, so each get() yields a new
    // repository. The argument order must match newInstance, but the distinct types turn any swap
    // into a compile error.
    return newInstance(remoteProvider.get(), localDataProvider.get(), clearCartInteractorProvider.get(), updateCartInteractorProvider.get(), mapperProvider.get(), localeProvider.get());
  }

  public static CartRepositoryFactory create(Provider<CartItemsRemote> remoteProvider,
      Provider<CartMapper> localDataProvider, Provider<ClearCartInteractor> clearCartInteractorProvider,
      Provider<UpdateCartInteractor> updateCartInteractorProvider,
      Provider<CartPageStateMapper> mapperProvider, Provider<LocaleManager> localeProvider) {
    return new CartRepositoryFactory(remoteProvider, localDataProvider, clearCartInteractorProvider, updateCartInteractorProvider, mapperProvider, localeProvider);
  }

  public static CartItemsRepositoryImpl newInstance(CartItemsRemote remote, CartMapper localData,
      ClearCartInteractor clearCartInteractor, UpdateCartInteractor updateCartInteractor,
      CartPageStateMapper mapper, LocaleManager localeManager) {
    return new CartItemsRepositoryImpl(remote, localData, clearCartInteractor, updateCartInteractor, mapper, localeManager);
  }
}
