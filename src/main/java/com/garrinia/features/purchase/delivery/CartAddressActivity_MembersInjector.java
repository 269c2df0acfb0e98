/*
 * Stores the given cart address view-model factory in the CartAddressActivity's
 * addressViewModelFactory field, and keeps no state of its own.
 */
package com.garrinia.features.purchase.delivery;

import com.garrinia.core.base.viewmodel.ViewModelFactory;


public final class CartAddressActivity_MembersInjector {

    public static void injectViewModel(CartAddressActivity cartAddressActivity, ViewModelFactory<com.garrinia.features.purchase.delivery.CartAddressViewModel> viewModelFactory) {
        cartAddressActivity.addressViewModelFactory = viewModelFactory;
    }
}
