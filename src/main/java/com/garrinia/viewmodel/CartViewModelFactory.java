/*
 * Builds a StockViewModel from four dependencies, each taken from its own Provider. create() only
 * stores the providers. Every get() asks each provider for a value at that moment and passes the
 * values to newInstance(), so each call yields a new view model. newInstance() can also be called
 * directly with ready values, which skips the providers.
 */
package com.garrinia.viewmodel;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModelFactory implements Factory<StockViewModel> {
  public final Provider<CatalogProductStockRemoteStore> stockRemoteStoreProvider;

  public final Provider<AddToCartWrapperInteractor> cartWrapperProvider;

  public final Provider<CrashReporter> trackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public CartViewModelFactory(
      Provider<CatalogProductStockRemoteStore> stockRemoteStoreProvider,
      Provider<AddToCartWrapperInteractor> cartWrapperProvider,
      Provider<CrashReporter> trackerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.stockRemoteStoreProvider = stockRemoteStoreProvider;
    this.cartWrapperProvider = cartWrapperProvider;
    this.trackerProvider = trackerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public StockViewModel get() {
    // Providers are read in constructor argument order. If a provider hands out new objects, this
    // view model gets its own instances rather than sharing them with view models from earlier
    // calls.
    return newInstance(stockRemoteStoreProvider.get(), cartWrapperProvider.get(), trackerProvider.get(), schedulersProvider.get());
  }

  public static CartViewModelFactory create(
      Provider<CatalogProductStockRemoteStore> stockRemoteStoreProvider,
      Provider<AddToCartWrapperInteractor> cartWrapperProvider,
      Provider<CrashReporter> trackerProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new CartViewModelFactory(stockRemoteStoreProvider, cartWrapperProvider, trackerProvider, schedulersProvider);
  }

  public static StockViewModel newInstance(CatalogProductStockRemoteStore stockRemoteStore,
      AddToCartWrapperInteractor cartWrapper, CrashReporter tracker,
      SchedulersProvider schedulers) {
    return new StockViewModel(stockRemoteStore, cartWrapper, tracker, schedulers);
  }
}
