/*
 * Creates MktSummaryPurchasePresenter objects for injection. The constructor and create only store
 * eight providers. get resolves each provider in turn and hands the values to newInstance, which
 * calls the presenter constructor directly. Nothing is cached, so every get builds a new presenter
 * and asks every provider again; newInstance can also be used on its own by code that already
 * holds the dependencies.
 */
package com.garrinia.marketplace.purchase.summary;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.utils.ContextHolder;
import com.garrinia.marketplace.utils.DiscountCalculator;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MktSummaryPresenterFactory implements Factory<MktSummaryPurchasePresenter> {
    public final Provider<MktSummaryPurchaseContract.MktSummaryInteractor> interactorProvider;

    public final Provider<ResourceStrings> resourcesProvider;

    public final Provider<PriceFormatter> formatterProvider;

    public final Provider<DiscountCalculator> amountFormatterProvider;

    public final Provider<CartSessionManager> cartStoreProvider;

    public final Provider<ContextHolder> summaryHelperProvider;

    public final Provider<MktDialogsManager> dialogsManagerProvider;

    /**
     * Provides the CrashReporter that the presenter passes failed cart loads and failed
     * notification reads to.
     */
    public final Provider<CrashReporter> trackerProvider;

    public MktSummaryPresenterFactory(Provider<MktSummaryPurchaseContract.MktSummaryInteractor> interactorProvider, Provider<ResourceStrings> resourcesProvider, Provider<PriceFormatter> formatterProvider, Provider<DiscountCalculator> amountFormatterProvider, Provider<CartSessionManager> cartStoreProvider, Provider<ContextHolder> summaryHelperProvider, Provider<MktDialogsManager> dialogsManagerProvider, Provider<CrashReporter> trackerProvider) {
        this.interactorProvider = interactorProvider;
        this.resourcesProvider = resourcesProvider;
        this.formatterProvider = formatterProvider;
        this.amountFormatterProvider = amountFormatterProvider;
        this.cartStoreProvider = cartStoreProvider;
        this.summaryHelperProvider = summaryHelperProvider;
        this.dialogsManagerProvider = dialogsManagerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public MktSummaryPurchasePresenter get() {
        // Providers are resolved in constructor-argument order, so a provider that throws stops
        // construction before any presenter exists and before the later providers are asked.
        return newInstance(interactorProvider.get(), resourcesProvider.get(), formatterProvider.get(), amountFormatterProvider.get(), cartStoreProvider.get(), summaryHelperProvider.get(), dialogsManagerProvider.get(), trackerProvider.get());
    }

    /**
     * Only wraps the given providers; no dependency is resolved until get is called.
     */
    public static MktSummaryPresenterFactory create(Provider<MktSummaryPurchaseContract.MktSummaryInteractor> interactorProvider, Provider<ResourceStrings> resourcesProvider, Provider<PriceFormatter> formatterProvider, Provider<DiscountCalculator> amountFormatterProvider, Provider<CartSessionManager> cartStoreProvider, Provider<ContextHolder> summaryHelperProvider, Provider<MktDialogsManager> dialogsManagerProvider, Provider<CrashReporter> trackerProvider) {
        return new MktSummaryPresenterFactory(interactorProvider, resourcesProvider, formatterProvider, amountFormatterProvider, cartStoreProvider, summaryHelperProvider, dialogsManagerProvider, trackerProvider);
    }

    /**
     * Arguments are forwarded in the presenter constructor's order: interactor, resources,
     * formatter, discount calculator, cart store, context holder, dialogs manager, crash reporter.
     * Every parameter has a distinct type, so a reordering would fail to compile rather than swap
     * dependencies.
     */
    public static MktSummaryPurchasePresenter newInstance(MktSummaryPurchaseContract.MktSummaryInteractor interactor, ResourceStrings resources, PriceFormatter formatter, DiscountCalculator amountFormatter, CartSessionManager cartStore, ContextHolder summaryHelper, MktDialogsManager dialogsManager, CrashReporter tracker) {
        return new MktSummaryPurchasePresenter(interactor, resources, formatter, amountFormatter, cartStore, summaryHelper, dialogsManager, tracker);
    }
}
