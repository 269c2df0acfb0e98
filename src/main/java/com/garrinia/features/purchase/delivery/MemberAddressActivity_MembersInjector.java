/*
 * Writes the given member address view-model factory into the MemberAddressActivity's
 * memberAddressViewModelFactory field; nothing else is done.
 */
package com.garrinia.features.purchase.delivery;

import com.garrinia.core.base.viewmodel.ViewModelFactory;


public final class MemberAddressActivity_MembersInjector {

    public static void injectViewModel(MemberAddressActivity memberAddressActivity, ViewModelFactory<com.garrinia.features.purchase.delivery.MemberAddressViewModel> viewModelFactory) {
        memberAddressActivity.memberAddressViewModelFactory = viewModelFactory;
    }
}
