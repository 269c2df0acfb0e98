/*
 * Dagger factory for StockViewModel. It keeps one provider for each constructor dependency. On
 * each get() it pulls a value from every provider and builds a new view model through newInstance.
 * The constructor, create() and newInstance take their arguments in the same order: stock remote
 * store, cart interactor, crash reporter, schedulers. Swapping two of them in create() would still
 * compile only where the types match.
 */
package com.garrinia.viewmodel;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StockViewModelFactory implements Factory<StockViewModel> {
    public final Provider<CatalogProductStockRemoteStore> stockRemoteStoreProvider;
    public final Provider<AddToCartWrapperInteractor> addItemToCartInteractorProvider;
    public final Provider<CrashReporter> errorTrackingProvider;
    public final Provider<SchedulersProvider> schedulersProvider;

    /**
     * The four providers are stored as given, and none of them is called until get().
     */
    public StockViewModelFactory(Provider<CatalogProductStockRemoteStore> provider, Provider<AddToCartWrapperInteractor> provider2, Provider<CrashReporter> provider3, Provider<SchedulersProvider> provider4) {
        this.stockRemoteStoreProvider = provider;
        this.addItemToCartInteractorProvider = provider2;
        this.errorTrackingProvider = provider3;
        this.schedulersProvider = provider4;
    }

    public static StockViewModelFactory create(Provider<CatalogProductStockRemoteStore> provider, Provider<AddToCartWrapperInteractor> provider2, Provider<CrashReporter> provider3, Provider<SchedulersProvider> provider4) {
        return new StockViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static StockViewModel newInstance(CatalogProductStockRemoteStore stockRemoteStore, AddToCartWrapperInteractor addItemToCartInteractor, CrashReporter errorTracking, SchedulersProvider schedulers) {
        return new StockViewModel(stockRemoteStore, addItemToCartInteractor, errorTracking, schedulers);
    }

    @Override
    public StockViewModel get() {
        // Each provider is asked again on every call, so whether the dependencies are shared or
        // fresh depends on how each provider is scoped. The view model itself is never cached, so
        // every get() returns a new instance.
        return newInstance(this.stockRemoteStoreProvider.get(), this.addItemToCartInteractorProvider.get(), this.errorTrackingProvider.get(), this.schedulersProvider.get());
    }
}
