/*
 * Declares the contract for a component that fills a SortingBottomSheet's dependencies, built by a
 * Factory from SortingDependencies and a SortParameter.
 */
package com.dornero.catalog.sort.di;

import com.dornero.catalog.sort.SortingBottomSheet;
import com.dornero.flashsales.core.entity.SortParameter;

public interface SortingComponent {

    void inject(SortingBottomSheet sortingBottomSheet);

    interface Factory {

        SortingComponent create(SortingDependencies sortingDependencies,
                                SortParameter sortParameter);

    }

}
