/*
 * Top-level filters component that injects the bottom sheet and, by extending both dependency
 * interfaces, doubles as the dependency source for the filter and sub-filter screens.
 */
package com.dornero.sales.catalog.filter.di;

import com.dornero.sales.catalog.filter.di.filter.FiltersDependencies;
import com.dornero.sales.catalog.filter.di.subfilter.SubFiltersDependencies;
import com.dornero.sales.catalog.filter.ui.FiltersBottomSheet;

public interface FiltersMainComponent extends FiltersDependencies, SubFiltersDependencies {
    void inject(FiltersBottomSheet bottomSheet);

    interface Factory {
        FiltersMainComponent create(FiltersMainDependencies injector);
    }
}
