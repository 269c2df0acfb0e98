/*
 * Holds only a static method that builds the CrossSellViewBinder by forwarding a CatalogPresenter,
 * a CatalogRepository and a ResourceStrings to CatalogModule.provideCrossSellViewBinder. Unlike
 * the provider-backed factories, it has no instance state and no get().
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.marketplace.catalog.products.adapter.binder.CrossSellViewBinder;
import com.garrinia.marketplace.catalog.repository.CatalogRepository;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrossSellViewBinderFactory {

    /**
     * The parameter named status carries the ResourceStrings and is forwarded third.
     */
    public static CrossSellViewBinder provideCrossSellViewBinder(CatalogModule instance,
                                                      CatalogPresenter presenter,
                                                      CatalogRepository repository,
                                                      ResourceStrings status) {
        // The module must return a non-null binder, since Preconditions.checkNotNullFromProvides rejects null.
        return Preconditions.checkNotNullFromProvides(instance.provideCrossSellViewBinder(
                presenter, repository, status));
    }
}
