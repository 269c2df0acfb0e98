/*
 * Backs the screen for one filter's sub-filters, bound to the filterId given at construction. It
 * loads the grouped props, maps them with FiltersMapper.mapSubFilters and publishes loading,
 * success or error through one LiveData. Resetting or saving the selection ends in a Redirection
 * carrying true. Each chain runs on the io scheduler, delivers on the main scheduler and is
 * registered with the base view model's disposables.
 */
package com.dornero.sales.catalog.filter.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.sales.catalog.filter.domain.SubFiltersUseCase
import com.dornero.sales.catalog.filter.presentation.SubFilterEvent.SubFilterError
import com.dornero.sales.catalog.filter.presentation.SubFilterEvent.SubFilterLoading
import com.dornero.sales.catalog.filter.presentation.SubFilterEvent.Redirection
import com.dornero.sales.catalog.filter.presentation.SubFilterEvent.Success
import com.garrinia.core.base.Event2
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import timber.log.Timber

class SubFiltersViewModel(
        private val subFiltersUseCase: SubFiltersUseCase,
        private val filtersMapper: FiltersMapper,
        private val filterId: String,
        schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val state = MutableLiveData<SubFilterEvent>()

    init {
        // Loading starts on creation, so the first observer already finds the loading state or the
        // result.
        loadSubFilters(filterId)
    }

    fun getState(): LiveData<SubFilterEvent> = state

    /**
     * Takes its own filterId, while reset and save always use the constructor's; passing another
     * id shows that filter's props, but saves still target the bound one.
     */
    fun loadSubFilters(filterId: String) {
        val disposable = subFiltersUseCase
                .getSubFilters(filterId)
                .map(filtersMapper::mapSubFilters)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { state.value = SubFilterLoading }
                .subscribe({ subFilters -> state.value = SubFilterEvent.Success(subFilters) }, { error ->
                    state.value = SubFilterError
                    Timber.e(error)
                })
        addDisposable(disposable)
    }

    fun resetSubFilters() {
        val disposable = subFiltersUseCase
                .resetSubFilters(filterId)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { state.value = SubFilterLoading }
                .subscribe({ state.value = SubFilterEvent.Redirection(Event2(true)) }, { error ->
                    state.value = SubFilterError
                    Timber.e(error)
                })
        addDisposable(disposable)
    }

    /**
     * Reset and save redirect with the same Event2(true), so the observer cannot tell from the
     * event alone which one finished.
     */
    fun saveSubFilters(selectedIds: List<String>) {
        val disposable = subFiltersUseCase
                .saveSubFilters(filterId, selectedIds)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { state.value = SubFilterLoading }
                .subscribe({ state.value = SubFilterEvent.Redirection(Event2(true)) }, { error ->
                    state.value = SubFilterError
                    Timber.e(error)
                })
        addDisposable(disposable)
    }

}
