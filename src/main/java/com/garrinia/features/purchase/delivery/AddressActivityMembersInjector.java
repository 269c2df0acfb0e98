/*
 * Static setters that copy an error handler, a cart data source and a view-model factory into the
 * matching fields of an AddressActivity. Each one assigns its argument directly, so those activity
 * fields must be visible to this package.
 */
package com.garrinia.features.purchase.delivery;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.launcher.LauncherErrorHandler;


public final class AddressActivityMembersInjector {
    public static void injectGeneralErrorDialogHandler(AddressActivity instance, LauncherErrorHandler generalErrorDialogHandler) {
        instance.generalErrorDialogHandler = generalErrorDialogHandler;
    }

    public static void injectCartDataSource(AddressActivity instance, CartDataSource cartDataSource) {
        instance.cartDataSource = cartDataSource;
    }

    public static void injectViewModelFactory(AddressActivity instance, ViewModelFactory<DeliveryAddressViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
