/*
 * Lets callers save the sort options and observe the stored sort type, both through the
 * repository's sorting store.
 */
package com.dornero.catalog.domain

import com.dornero.catalog.domain.repository.CatalogRepository
import com.dornero.flashsales.core.entity.Sort
import io.reactivex.Completable
import io.reactivex.Flowable

class SortingUseCase(private val repository: CatalogRepository) {
    fun observeSortingCount(): Flowable<Int> {
        return repository.observeSortingCount()
    }

    fun saveSorting(sortingList: List<Sort>): Completable {
        return repository.saveSorting(sortingList)
    }
}
