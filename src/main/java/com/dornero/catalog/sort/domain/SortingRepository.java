package com.dornero.catalog.sort.domain;

import com.dornero.flashsales.core.entity.Sort;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Source of the sort options and the store of the chosen one.
 */
public interface SortingRepository {

    /**
     * Get the list of main supported Sorts
     *
     * @return {@link Single}
     */
    Single<List<Sort>> getSorts();

    /**
     * Select sort that should be used to order content
     * @param id Id of the sort selected
     * @return {@link Completable}
     */
    Completable selectSort(int id);

}
