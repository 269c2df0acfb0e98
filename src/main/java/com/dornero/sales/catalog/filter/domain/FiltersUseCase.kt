/*
 * Thin domain layer for the main filter screen: each method forwards one call to FiltersRepository
 * and returns its stream unchanged, adding no threading, mapping or error handling of its own.
 */
package com.dornero.sales.catalog.filter.domain

import com.dornero.flashsales.core.entity.Filter
import com.dornero.sales.catalog.filter.domain.repository.FiltersRepository
import io.reactivex.Completable
import io.reactivex.Flowable

class FiltersUseCase(private val filtersRepository: FiltersRepository) {

    fun getFilters(): Flowable<List<Filter>> = filtersRepository.getFilters()

    fun resetAllFilters(): Completable = filtersRepository.clearFilters()

    fun updateExpanded(expandedIds: List<String>): Completable = filtersRepository.saveFilters(expandedIds)

    fun updateSelected(selectedIds: List<String>): Completable = filtersRepository.removeFilters(selectedIds)
}
