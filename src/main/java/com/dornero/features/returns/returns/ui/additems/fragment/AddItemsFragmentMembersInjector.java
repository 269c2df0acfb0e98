/*
 * Writes two ViewModelFactory fields of an AddItemsFragment: activityViewModelFactory receives the
 * ReturnOrderViewModel factory and viewModelFactory the AddItemsViewModel factory. Each static
 * method sets one field directly with no checks, so those fields must be visible to this package.
 */
package com.dornero.features.returns.returns.ui.additems.fragment;

import com.dornero.features.returns.returns.presentation.additems.viewmodel.AddItemsViewModel;
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class AddItemsFragmentMembersInjector implements MembersInjector<AddItemsFragment> {
    @Override
    public void injectMembers(AddItemsFragment instance) {
        // Members are set through the static inject methods.
    }

    /**
     * Overwrites any factory already in the field; a null argument is stored as null.
     */
    public static void injectMainViewModel(AddItemsFragment instance,
            ViewModelFactory<ReturnOrderViewModel> mainViewModel) {
        instance.activityViewModelFactory = mainViewModel;
    }

    public static void injectAddItemsViewModel(AddItemsFragment instance,
            ViewModelFactory<AddItemsViewModel> addItemsViewModel) {
        instance.viewModelFactory = addItemsViewModel;
    }
}
