/*
 * Static helper that obtains the ReassuranceViewBinder from
 * CatalogModule.provideReassuranceViewBinder, passing only the presenter.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.marketplace.catalog.products.adapter.binder.ReassuranceViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReassuranceViewBinderFactory {

    public static ReassuranceViewBinder provideReassuranceViewBinder(CatalogModule instance,
                                                        CatalogPresenter presenter) {
        // Throws through Preconditions.checkNotNullFromProvides if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideReassuranceViewBinder(
                                presenter));
    }
}
