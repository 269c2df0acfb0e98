/*
 * Writes two ViewModelFactory fields of an AddressBookFragment: activityViewModelFactory gets the
 * ReturnOrderViewModel factory and viewModelFactory the AddressBookViewModel factory. Each static
 * method assigns one field directly, so those fields must be reachable from this package.
 */
package com.dornero.features.returns.returns.ui.addressbook.fragment;

import com.dornero.features.returns.returns.presentation.addressbook.viewmodel.AddressBookViewModel;
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class AddressBookFragmentMembersInjector implements MembersInjector<AddressBookFragment> {
    @Override
    public void injectMembers(AddressBookFragment instance) {
        // Members are set through the static inject methods.
    }

    public static void injectMainViewModel(AddressBookFragment instance,
            ViewModelFactory<ReturnOrderViewModel> mainViewModel) {
        instance.activityViewModelFactory = mainViewModel;
    }

    /**
     * Overwrites whatever factory the field held; calling it twice keeps only the second argument.
     */
    public static void injectAddressBookViewModel(AddressBookFragment instance,
            ViewModelFactory<AddressBookViewModel> addressBookViewModel) {
        instance.viewModelFactory = addressBookViewModel;
    }
}
