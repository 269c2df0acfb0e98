/*
 * Builds the summary-page interactor for injection. get reads a cart service, a MixPanelManager
 * and a store id from their providers at call time, then passes them with the module to
 * provideInteractor, which calls createSummaryInteractor and rejects a null result. Nothing is
 * cached here, so each get repeats all three provider lookups and the module call.
 */
package com.garrinia.marketplace.purchase.summary;

import com.garrinia.marketplace.ws.service.CartServiceRetrofit;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MktSummaryInteractorFactory implements Factory<MktSummaryPurchaseContract.MktSummaryInteractor> {
    public final SummaryPurchaseFactory module;

    public final Provider<CartServiceRetrofit> cartServiceProvider;

    public final Provider<MixPanelManager> trackerProvider;

    /**
     * Boxed provider whose value is unboxed to int when get passes it to provideInteractor, so a
     * null Integer from it would throw NullPointerException at that call.
     */
    public final Provider<Integer> storeIdProvider;

    public MktSummaryInteractorFactory(SummaryPurchaseFactory module, Provider<CartServiceRetrofit> cartServiceProvider, Provider<MixPanelManager> trackerProvider, Provider<Integer> storeIdProvider) {
        this.module = module;
        this.cartServiceProvider = cartServiceProvider;
        this.trackerProvider = trackerProvider;
        this.storeIdProvider = storeIdProvider;
    }

    @Override
    public MktSummaryPurchaseContract.MktSummaryInteractor get() {
        return provideInteractor(module, cartServiceProvider.get(), trackerProvider.get(), storeIdProvider.get());
    }

    public static MktSummaryInteractorFactory create(SummaryPurchaseFactory module, Provider<CartServiceRetrofit> cartServiceProvider, Provider<MixPanelManager> trackerProvider, Provider<Integer> storeIdProvider) {
        return new MktSummaryInteractorFactory(module, cartServiceProvider, trackerProvider, storeIdProvider);
    }

    /**
     * Can be called directly by code that already holds the dependencies; throws
     * NullPointerException if createSummaryInteractor returns null, otherwise returns the module's
     * interactor unchanged.
     */
    public static MktSummaryPurchaseContract.MktSummaryInteractor provideInteractor(SummaryPurchaseFactory module, CartServiceRetrofit cartService, MixPanelManager trackerHelper, int storeId) {
        // Preconditions.checkNotNullFromProvides wraps the module's result before returning it.
        return Preconditions.checkNotNullFromProvides(module.createSummaryInteractor(cartService, trackerHelper, storeId));
    }
}
