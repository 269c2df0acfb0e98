/*
 * Assigns the view model factory to the viewModelFactory field of PickUpPointListFragment.
 * PickUpPointComponentImpl passes a new ViewModelFactory on each inject call.
 */
package com.dornero.pickuppoint.ui;

import com.dornero.pickuppoint.presentation.PickUpPointViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;


public final class PickUpPointListFragmentMembersInjector {
    public static void injectViewModel(PickUpPointListFragment instance, ViewModelFactory<PickUpPointViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
