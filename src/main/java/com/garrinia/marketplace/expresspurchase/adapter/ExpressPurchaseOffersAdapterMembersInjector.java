/*
 * Dagger members injector for the express purchase offers adapter. It holds one provider for the
 * string resources and one for the price formatter. injectMembers pulls a fresh value from each
 * provider and writes it into the adapter's public fields through the static helpers. The
 * adapter's constructor triggers this before any view holder is created.
 */
package com.garrinia.marketplace.expresspurchase.adapter;

import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExpressPurchaseOffersAdapterMembersInjector implements MembersInjector<ExpressPurchaseOffersAdapter>  {

    private final Provider<ResourceStrings> resourceProviderProvider;
    private final Provider<PriceFormatter> priceFormatterProvider;

    public ExpressPurchaseOffersAdapterMembersInjector(Provider<ResourceStrings> resourceProviderProvider, Provider<PriceFormatter> priceFormatterProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.priceFormatterProvider = priceFormatterProvider;
    }

    @Override
    public void injectMembers(ExpressPurchaseOffersAdapter instance) {
        // Each get() is called once per injected adapter, so the adapter receives whatever
        // instances the providers hand out at that moment.
        injectResourceProvider(instance, resourceProviderProvider.get());
        injectPriceFormatter(instance, priceFormatterProvider.get());
    }

    /**
     * Writes straight to the public field; this is why the field in the adapter cannot be private.
     */
    public static void injectResourceProvider(ExpressPurchaseOffersAdapter instance, ResourceStrings resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectPriceFormatter(ExpressPurchaseOffersAdapter instance, PriceFormatter priceFormatter) {
        instance.priceFormatter = priceFormatter;
    }
}
