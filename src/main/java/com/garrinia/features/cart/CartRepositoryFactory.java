/*
 * Dagger factory for the CartRepository2 instance. get reads all five providers (context, cart
 * data source, session manager, modification service and address service) in that order and passes
 * them to CartServiceFactory.createCartManager. The static create and provide methods let a
 * component wire providers or build the repository without a factory instance.
 */
package com.garrinia.features.cart;

import android.content.Context;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.purchase.network.service.CartAddressService;
import com.garrinia.ws.callbacks.cart.CartModificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartRepositoryFactory implements Factory<CartRepository2> {
  public final Provider<Context> ctxProvider;

  public final Provider<CartDataSource> dataSourceProvider;

  public final Provider<CartSessionManager> dataStoreProvider;

  public final Provider<CartModificationService> modificationServiceProvider;

  public final Provider<CartAddressService> addressServiceProvider;

  public CartRepositoryFactory(Provider<Context> ctxProvider,
      Provider<CartDataSource> dataSourceProvider,
      Provider<CartSessionManager> dataStoreProvider,
      Provider<CartModificationService> modificationServiceProvider,
      Provider<CartAddressService> addressServiceProvider) {
    this.ctxProvider = ctxProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.modificationServiceProvider = modificationServiceProvider;
    this.addressServiceProvider = addressServiceProvider;
  }

  @Override
  public CartRepository2 get() {
    // Each get call asks every provider again. Whether callers receive one shared repository
    // therefore depends on the scoping around this factory, not on the factory itself.
    return provideCartRepository(ctxProvider.get(), dataSourceProvider.get(), dataStoreProvider.get(), modificationServiceProvider.get(), addressServiceProvider.get());
  }

  public static CartRepositoryFactory create(Provider<Context> ctxProvider,
      Provider<CartDataSource> dataSourceProvider,
      Provider<CartSessionManager> dataStoreProvider,
      Provider<CartModificationService> modificationServiceProvider,
      Provider<CartAddressService> addressServiceProvider) {
    return new CartRepositoryFactory(ctxProvider, dataSourceProvider, dataStoreProvider, modificationServiceProvider, addressServiceProvider);
  }

  public static CartRepository2 provideCartRepository(Context ctx, CartDataSource dataSource,
      CartSessionManager dataStore, CartModificationService modificationService,
      CartAddressService addressService) {
    // createCartManager receives the arguments in the same order as the providers. A null result
    // throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(CartServiceFactory.createCartManager(ctx, dataSource, dataStore, modificationService, addressService));
  }
}
