/*
 * Static helper that assigns a ViewModelFactory for CountryListViewModel directly into a
 * CountryListDialogFragment's viewModelFactory field.
 */
package com.garrinia.features.countrylist;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.countrylist.presentation.CountryListViewModel;


public final class CountryListDialogFragmentInjector {
    public static void injectViewModel(CountryListDialogFragment instance, ViewModelFactory<CountryListViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
