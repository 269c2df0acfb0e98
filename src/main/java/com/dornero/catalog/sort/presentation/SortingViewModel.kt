/*
 * Drives the sorting screen through one LiveData of SortingState: it loads the option list from
 * SortingUseCase on construction and maps it for display, and it saves a chosen order and then
 * signals a redirection. Both flows run the use case on ioScheduler and deliver on mainScheduler.
 * Each emits Loading first and ends in either a result state or Error.
 */
package com.dornero.catalog.sort.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.catalog.sort.domain.SortingUseCase
import com.dornero.catalog.sort.tracking.SortingTracker
import com.dornero.flashsales.core.entity.SortOrder
import com.dornero.flashsales.core.entity.SortParameter
import com.garrinia.core.base.Event2
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import timber.log.Timber

class SortingViewModel(
    private val sortingUseCase: SortingUseCase,
    private val mapper: SortingMapper,
    private val tracker: SortingTracker,
    private val sortParameter: SortParameter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val state = MutableLiveData<SortingState>()

    /**
     * UI State.
     */
    fun getState(): LiveData<SortingState> = state

    init {
        loadSortings()
    }

    /**
     * The mapping step sits above subscribeOn, so it also runs on ioScheduler; an unknown sort id
     * thrown by the mapper reaches the error branch and sets Error.
     */
    fun loadSortings() {
        addDisposable(
            sortingUseCase.getSortings()
                .map(mapper::toSortingList)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { state.value = SortingState.Loading }
                .subscribe(
                    { state.value = SortingState.Success(it) },
                    {
                        state.value = SortingState.Error
                        Timber.e(it)
                    }
                )
        )
    }

    fun saveSorting(sortType: SortOrder) {
        // Tracking runs before the save is subscribed, so the selection is reported even when
        // saving later fails.
        tracker.trackSortSelection(sortParameter, sortType)
        addDisposable(
            sortingUseCase.saveSelection(sortType.value)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { state.value = SortingState.Loading }
                .subscribe(
                    { state.value = SortingState.Redirection(Event2(true)) },
                    {
                        state.value = SortingState.Error
                        Timber.e(it)
                    }
                )
        )
    }
}
