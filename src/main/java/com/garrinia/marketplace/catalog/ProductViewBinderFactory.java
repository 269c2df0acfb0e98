/*
 * Static helper that obtains the ProductViewBinder from CatalogModule.provideProductViewBinder,
 * forwarding the presenter, a ResourceStrings, a PriceFormatter and a DiscountCalculator in that
 * order.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.marketplace.catalog.products.adapter.binder.ProductViewBinder;
import com.garrinia.marketplace.utils.DiscountCalculator;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductViewBinderFactory {

    public static ProductViewBinder provideProductViewBinder(CatalogModule instance,
                                            CatalogPresenter presenter,
                                            ResourceStrings status,
                                            PriceFormatter priceFormatter,
                                            DiscountCalculator discountCalculator) {
        // Preconditions.checkNotNullFromProvides turns a null binder from the module into an
        // immediate NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideProductViewBinder(
                presenter, status, priceFormatter, discountCalculator));
    }

}
