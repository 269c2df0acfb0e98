/*
 * Combines the product, insert, pagination, cross-sell and reassurance binders into one
 * ViewBinders through CatalogModule.provideProductBinders. These five are the types the
 * neighbouring static binder helpers produce, so all of them must be built before this method can
 * run. The result has the type that CatalogActivityInjector.injectBinder stores in the activity.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.marketplace.catalog.products.adapter.binder.CrossSellViewBinder;
import com.garrinia.marketplace.catalog.products.adapter.binder.InsertViewBinder;
import com.garrinia.marketplace.catalog.products.adapter.binder.PaginationViewBinder;
import com.garrinia.marketplace.catalog.products.adapter.binder.ProductViewBinder;
import com.garrinia.marketplace.catalog.products.adapter.binder.ReassuranceViewBinder;
import com.garrinia.marketplace.catalog.products.adapter.binder.ViewBinders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewBindersFactory {

    public static ViewBinders provideViewBinders(CatalogModule instance,
                                              ProductViewBinder productViewBinder,
                                              InsertViewBinder insertViewBinder,
                                              PaginationViewBinder paginationViewBinder,
                                              CrossSellViewBinder crossSellViewBinder,
                                              ReassuranceViewBinder reassuranceViewBinder) {
        // The five binders are forwarded in parameter order, and a null result throws through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideProductBinders(
                productViewBinder, insertViewBinder, paginationViewBinder, crossSellViewBinder, reassuranceViewBinder));
    }
}
