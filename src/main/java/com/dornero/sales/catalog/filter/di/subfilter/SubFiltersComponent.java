/*
 * Declares the contract for a component that injects a SubFiltersFragment, built from external
 * dependencies and one filter id.
 */
package com.dornero.sales.catalog.filter.di.subfilter;

import com.dornero.sales.catalog.filter.ui.SubFiltersFragment;

public interface SubFiltersComponent {

    void inject(SubFiltersFragment fragment);

    interface Factory {
        SubFiltersComponent create(SubFiltersDependencies dependencies, String filterId);
    }
}
