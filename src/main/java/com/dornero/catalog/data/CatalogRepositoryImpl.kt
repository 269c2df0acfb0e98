/*
 * Serves catalog data by forwarding each call to one of four collaborators: catalog fetches go to
 * the API, while filter, sorting and column-count state go to local stores. Nothing is cached or
 * transformed here. Observable store streams become Flowables that keep only the latest value
 * under backpressure.
 */
package com.dornero.catalog.data

import com.dornero.catalog.domain.entity.CatalogEntity
import com.dornero.catalog.domain.repository.CatalogRepository
import com.dornero.flashsales.core.entity.Filter
import com.dornero.flashsales.core.entity.FilterBody
import com.dornero.flashsales.core.entity.Sort
import com.dornero.sales.store.ColumnCountPreferences
import com.dornero.sales.store.FilterStore
import com.dornero.sales.store.SortPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

class CatalogRepositoryImpl(
        private val catalogApi: CatalogApi,
        private val catalogStore: ColumnCountPreferences,
        private val filtersDataStore: FilterStore,
        private val sortingDataStore: SortPreferences
) : CatalogRepository {

    /**
     * Fetches one catalog inside a sale; the query map and selected filters reach the API
     * unchanged.
     */
    override fun getCatalog(saleId: String, catalogId: String, queries: Map<String, String>, selectedFilters: List<FilterBody>): Maybe<CatalogEntity> {
        return catalogApi.fetchCatalogContent(saleId, catalogId, queries, selectedFilters)
    }

    override fun observeSortingCount(): Flowable<Int> {
        // Emits the sort type held in the sorting store; a slow subscriber sees only the newest
        // value.
        return sortingDataStore.observeSortType().toFlowable(BackpressureStrategy.LATEST)
    }

    override fun saveFilters(filters: List<Filter>): Completable {
        return filtersDataStore.saveFilters(filters)
    }

    /**
     * Fetches a whole sale's catalog with no catalog id, the path taken for special-event sources.
     */
    override fun getSaleCatalog(saleId: String, queries: Map<String, String>, selectedFilters: List<FilterBody>): Maybe<CatalogEntity> {
        return catalogApi.fetchCatalog(saleId, queries, selectedFilters)
    }

    override fun getFilters(): Flowable<List<FilterBody>> {
        return filtersDataStore.selectedFiltersObservable().toFlowable(BackpressureStrategy.LATEST)
    }

    override fun removeFilters(filtersIds: List<String>): Completable {
        // Removal is done by saving the given id list as the store's selected ids; there is no
        // separate delete call.
        return filtersDataStore.saveSelectedIds(filtersIds)
    }

    override fun saveCatalogPage(page: Int): Completable {
        // The page value is written as the store's column count, which observeCatalogCount then
        // emits.
        return catalogStore.setColumnCount(page)
    }

    override fun saveSorting(sortingList: List<Sort>): Completable {
        return sortingDataStore.saveSortingList(sortingList)
    }

    override fun observeCatalogCount(): Flowable<Int> = catalogStore.observeColumnCount().toFlowable(BackpressureStrategy.LATEST)

    override fun clearFilters(): Completable = filtersDataStore.resetAllFilters()

}
