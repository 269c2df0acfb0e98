/*
 * Sets the adapter's string and price-formatter fields from two Dagger providers under the
 * MembersInjector contract. injectMembers asks each provider for an instance on every call and
 * passes it to the matching static setter, which assigns the adapter's public field directly.
 */
package com.garrinia.marketplace.catalog.filters.filterslist.adapter;

import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CatalogFiltersAdapter_MembersInjector
        implements MembersInjector<CatalogFiltersAdapter> {

    private final Provider<ResourceStrings> stringProvider;
    private final Provider<PriceFormatter> priceFormatter;

    public CatalogFiltersAdapter_MembersInjector(
            Provider<ResourceStrings> stringProvider, Provider<PriceFormatter> priceFormatter) {
        this.stringProvider = stringProvider;
        this.priceFormatter = priceFormatter;
    }

    @Override
    public void injectMembers(CatalogFiltersAdapter instance) {
        injectStringProvider(instance, stringProvider.get());
        injectPriceFormatter(instance, priceFormatter.get());
    }

    /**
     * Direct field assignment requires the adapter's injected fields to stay non-private and
     * non-final.
     */
    public static void injectStringProvider(
            CatalogFiltersAdapter instance, ResourceStrings stringProvider) {
        instance.stringProvider = stringProvider;
    }

    public static void injectPriceFormatter(
            CatalogFiltersAdapter instance, PriceFormatter priceFormatter) {
        instance.priceFormatter = priceFormatter;
    }
}
