/*
 * Static helper that obtains an InsertViewBinder from CatalogModule.providePromotionalViewBinder
 * by forwarding the presenter, a MktDialogsManager and a ResourceStrings.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.marketplace.catalog.products.adapter.binder.InsertViewBinder;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InsertViewBinderFactory {

    public static InsertViewBinder provideInsertViewBinder(CatalogModule instance,
                                                   CatalogPresenter presenter,
                                                   MktDialogsManager status,
                                                   ResourceStrings strings) {
        // Preconditions.checkNotNullFromProvides throws if the module returns null, so callers
        // that get a return value always get a binder.
        return Preconditions.checkNotNullFromProvides(instance.providePromotionalViewBinder(
                presenter, status, strings));
    }

}
