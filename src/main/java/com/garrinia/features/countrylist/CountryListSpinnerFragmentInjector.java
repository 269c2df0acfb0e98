/*
 * Same field injection as the dialog variant, but for CountryListSpinnerFragment. Both fragments
 * receive a factory for the same CountryListViewModel type.
 */
package com.garrinia.features.countrylist;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.countrylist.presentation.CountryListViewModel;


public final class CountryListSpinnerFragmentInjector {
    public static void injectViewModel(CountryListSpinnerFragment instance, ViewModelFactory<CountryListViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
