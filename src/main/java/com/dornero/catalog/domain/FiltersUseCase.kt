/*
 * Gives callers access to filter state through the repository: a stream of selected filters, and
 * calls that save the available filters, remove filters by id or clear them all.
 */
package com.dornero.catalog.domain

import com.dornero.catalog.domain.repository.CatalogRepository
import com.dornero.flashsales.core.entity.Filter
import com.dornero.flashsales.core.entity.FilterBody
import io.reactivex.Completable
import io.reactivex.Flowable

class FiltersUseCase(private val repository: CatalogRepository) {
    fun getFilters(): Flowable<List<FilterBody>> {
        return repository.getFilters()
    }

    fun clearFilters(): Completable = repository.clearFilters()

    fun saveFilters(filters: List<Filter>): Completable {
        return repository.saveFilters(filters)
    }

    fun removeFilters(filtersIds: List<String>): Completable {
        return repository.removeFilters(filtersIds)
    }
}
