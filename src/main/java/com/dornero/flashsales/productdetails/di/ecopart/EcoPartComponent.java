/*
 * Declares injection for EcoPartFragment and a nested Factory that builds the component from
 * EcoPartDependencies.
 */
package com.dornero.flashsales.productdetails.di.ecopart;

import com.dornero.flashsales.productdetails.ui.EcoPartFragment;

public interface EcoPartComponent {

    void inject(EcoPartFragment instance);

    interface Factory {
        EcoPartComponent create(EcoPartDependencies deps);
    }
}
