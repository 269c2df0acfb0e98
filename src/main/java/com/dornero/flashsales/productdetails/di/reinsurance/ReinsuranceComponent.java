/*
 * Declares injection for ReinsuranceFragment and a nested Factory that builds the component from
 * ReinsuranceDependencies.
 */
package com.dornero.flashsales.productdetails.di.reinsurance;

import com.dornero.flashsales.productdetails.ui.ReinsuranceFragment;

public interface ReinsuranceComponent {

    void inject(ReinsuranceFragment instance);

    interface Factory {
        ReinsuranceComponent create(ReinsuranceDependencies deps);
    }
}
