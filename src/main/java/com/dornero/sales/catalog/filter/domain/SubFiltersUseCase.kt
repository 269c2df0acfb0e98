/*
 * Domain entry for the screen of one filter's sub-filters: each method passes the given filterId
 * straight to FiltersRepository to read its props grouped by title, or to clear or store its
 * selection.
 */
package com.dornero.sales.catalog.filter.domain

import com.dornero.flashsales.core.entity.AdditionalProp
import com.dornero.sales.catalog.filter.domain.repository.FiltersRepository
import io.reactivex.Completable
import io.reactivex.Flowable

class SubFiltersUseCase(private val filtersRepository: FiltersRepository) {

    fun getSubFilters(filterId: String): Flowable<Map<String, List<AdditionalProp>>> = filtersRepository.getAdditionalProps(filterId)

    fun resetSubFilters(filterId: String): Completable = filtersRepository.removeFilter(filterId)

    fun saveSubFilters(filterId: String, selectedIds: List<String>): Completable = filtersRepository.updateFilters(filterId, selectedIds)

}
