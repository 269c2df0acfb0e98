/*
 * Assigns the view model factory to the viewModelFactory field of PickUpPointMapFragment.
 * PickUpPointComponentImpl passes a new ViewModelFactory on each inject call.
 */
package com.dornero.pickuppoint.ui;

import com.dornero.pickuppoint.presentation.PickUpPointMapViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;


public final class PickUpPointMapFragmentMembersInjector {

    public static void injectViewModel(PickUpPointMapFragment instance, ViewModelFactory<PickUpPointMapViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
