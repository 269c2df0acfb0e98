/*
 * Declares two fragment injection methods and a builder that must receive the parent
 * HomesComponent before `build`; DaggerMainHomeComponent implements this interface.
 */
package com.garrinia.features.home.ui.mainhome;

import com.garrinia.features.home.ui.HomesComponent;
import com.garrinia.features.home.ui.singlehome.SingleHomeFragment;

public interface MainHomeComponent {

    void injectMainHomeFragment(MainHomeFragment injectee);

    void injectSingleHomeFragment(SingleHomeFragment injectee);

    interface Builder {

        MainHomeComponent.Builder setHomesComponent(HomesComponent homesComponent);

        MainHomeComponent build();
    }
}
