/*
 * Dagger component contract that injects the country list spinner and dialog fragments. Its
 * Builder is given an ApplicationComponent and then builds the component.
 */
package com.garrinia.features.countrylist.di;

import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.features.countrylist.CountryListDialogFragment;
import com.garrinia.features.countrylist.CountryListSpinnerFragment;

public interface CountryListComponent {

    void injectSpinner(CountryListSpinnerFragment fragment);

    void injectDialog(CountryListDialogFragment fragment);

    interface Builder {
        CountryListComponent build();

        /**
         * Returns the builder so the call can be chained before build().
         */
        CountryListComponent.Builder setApplicationComponent(ApplicationComponent component);
    }

}
