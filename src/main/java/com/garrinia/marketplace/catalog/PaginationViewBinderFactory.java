/*
 * Static helper that builds the PaginationViewBinder through
 * CatalogModule.providePaginationViewBinder, passing the presenter and a ResourceStrings named
 * status.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.marketplace.catalog.products.adapter.binder.PaginationViewBinder;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaginationViewBinderFactory {

    public static PaginationViewBinder providePaginationViewBinder(CatalogModule instance,
                                                       CatalogPresenter presenter,
                                                       ResourceStrings status) {
        // A null from the module throws here instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.providePaginationViewBinder(
                presenter, status));
    }

}
