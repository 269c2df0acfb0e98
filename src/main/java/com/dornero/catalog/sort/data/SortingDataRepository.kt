/*
 * Fulfils the sorting repository contract by passing both calls straight to the SortPreferences
 * store, which saves the chosen sort type and supplies the sort list, with no caching or mapping
 * here.
 */
package com.dornero.catalog.sort.data

import com.dornero.catalog.sort.domain.SortingRepository
import com.dornero.flashsales.core.entity.Sort
import com.dornero.sales.store.SortPreferences
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implementation of the repository for find available sorting filter list.
 */
class SortingDataRepository(
    private val sortingDataStore: SortPreferences
) : SortingRepository {

    override fun selectSort(sortType: Int): Completable {
        return sortingDataStore.setSortType(sortType)
    }

    override fun getSorts(): Single<List<Sort>> {
        return sortingDataStore.observeSortingList()
    }
}
