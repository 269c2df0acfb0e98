package com.dornero.catalog.sort.domain

import com.dornero.flashsales.core.entity.Sort
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Use case for find the available sorting parameters list.
 * This use case fetch the list of [Sort] from [SortingRepository].
 */
class SortingUseCase(private val sortingRepository: SortingRepository) {

    /**
     * Retrieve the available sorting options.
     *
     * @return a [Single] representing the list of [Sort]
     */
    fun getSortings(): Single<List<Sort>> =
        sortingRepository.getSorts()

    /**
     * Passes the integer sort type through unchanged. The view model sends the SortOrder value
     * here, not the enum itself.
     */
    fun saveSelection(sortType: Int): Completable =
        sortingRepository.selectSort(sortType)
}
