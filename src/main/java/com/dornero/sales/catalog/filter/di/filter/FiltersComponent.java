/*
 * Component that injects the filters fragment, created by its Factory from the filter dependencies
 * and a FiltersParameter.
 */
package com.dornero.sales.catalog.filter.di.filter;

import com.dornero.flashsales.core.entity.FiltersParameter;
import com.dornero.sales.catalog.filter.ui.FiltersFragment;

public interface FiltersComponent {
    void inject(FiltersFragment fragment);

    interface Factory {
        FiltersComponent create(FiltersDependencies dependencies, FiltersParameter entity);
    }
}
