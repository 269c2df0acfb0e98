/*
 * A repository adapter. Each write operation is forwarded straight to FilterStore as a
 * Completable, and the store's filter observable is turned into Flowables for reads. getFilters
 * emits the whole filter list, while getAdditionalProps maps every emission to the sub-filter map
 * of a single filter id.
 */
package com.dornero.sales.catalog.filter.data

import com.dornero.flashsales.core.entity.AdditionalProp
import com.dornero.flashsales.core.entity.Filter
import com.dornero.sales.catalog.filter.domain.repository.FiltersRepository
import com.dornero.sales.store.FilterStore
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable

class FiltersDataRepository(private val filtersDataStore: FilterStore) : FiltersRepository {

    override fun removeFilter(filterId: String): Completable {
        return filtersDataStore.removeFilter(filterId)
    }

    override fun saveFilters(expandedIds: List<String>): Completable {
        return filtersDataStore.saveFilterIds(expandedIds)
    }

    override fun getFilters(): Flowable<List<Filter>> {
        // With LATEST, a slow subscriber skips intermediate lists and receives only the newest one
        // once it requests more.
        return filtersDataStore.filtersObservable().toFlowable(BackpressureStrategy.LATEST)
    }

    override fun getAdditionalProps(filterId: String): Flowable<Map<String, List<AdditionalProp>>> {
        return filtersDataStore.filtersObservable()
                .map { filters -> findSubFilters(filterId, filters) }.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun removeFilters(selectedIds: List<String>): Completable {
        return filtersDataStore.saveSelectedIds(selectedIds)
    }

    override fun updateFilters(filterId: String, selected: List<String>): Completable {
        return filtersDataStore.setFilterSelection(filterId, selected)
    }

    override fun clearFilters(): Completable {
        return filtersDataStore.resetAllFilters()
    }

    companion object {
        /**
         * The first filter whose id matches wins. For example, with filters "a" and "b" and
         * filterId "c", there is no match and the result is an empty map. A match whose subFilters
         * is null also gives an empty map.
         */
        private fun findSubFilters(filterId: String, filters: List<Filter>): Map<String, List<AdditionalProp>> {
            val filter = filters.firstOrNull { f -> f.id == filterId }
            return filter?.subFilters ?: mapOf()
        }
    }
}
