/*
 * Drives the main filter screen: it loads filters through FiltersUseCase, maps them with
 * FiltersMapper and publishes Loading, Success, Error or Redirection events through one LiveData.
 * Each action runs its Rx chain on the io scheduler, delivers on the main scheduler and registers
 * the disposable with the base view model. validate and showSubFilters both persist the expanded
 * and checked ids first and only then emit the redirection, so the next screen reads stored state.
 */
package com.dornero.sales.catalog.filter.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.flashsales.core.entity.FiltersParameter
import com.dornero.sales.catalog.filter.domain.FiltersUseCase
import com.dornero.sales.catalog.filter.presentation.FilterEvent.FilterError
import com.dornero.sales.catalog.filter.presentation.FilterEvent.FilterLoading
import com.dornero.sales.catalog.filter.presentation.FilterEvent.Redirection
import com.dornero.sales.catalog.filter.presentation.FilterEvent.Success
import com.dornero.sales.catalog.filter.tracker.FilterTracker
import com.dornero.sales.catalog.filter.tracker.TrackingAction
import com.dornero.sales.catalog.filter.tracker.TrackingAction.ACCESS
import com.dornero.sales.catalog.filter.tracker.TrackingAction.RESET
import com.dornero.sales.catalog.filter.tracker.TrackingAction.VALIDATE
import com.dornero.sales.catalog.filter.ui.expandable.entity.ExpandableFilter
import com.dornero.sales.catalog.filter.ui.expandable.entity.FilterItem
import com.garrinia.core.base.Event2
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import timber.log.Timber

class FiltersViewModel(
        private val filtersUseCase: FiltersUseCase,
        private val filtersMapper: FiltersMapper,
        private val filtersParameter: FiltersParameter,
        private val tracker: FilterTracker,
        schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val state = MutableLiveData<FilterEvent>()
    /**
     * Keeps ACCESS tracked only for the first list delivered, since the Flowable may emit again
     * later.
     */
    private var firstLoad = true

    init {
        // Loading starts on creation, so getState already carries the current load state when the
        // screen first observes it.
        loadFilters()
    }

    fun getState(): LiveData<FilterEvent> = state

    fun loadFilters() {
        val disposable = filtersUseCase
                .getFilters()
                .map(filtersMapper::mapFilters)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { state.value = FilterLoading }
                .subscribe({ filters ->
                    if (firstLoad) {
                        track(ACCESS, filters)
                        firstLoad = false
                    }
                    state.value = FilterEvent.Success(filters)
                }) { error ->
                    state.value = FilterError
                    Timber.e(error)
                }
        addDisposable(disposable)
    }

    fun resetAllFilters() {
        val disposable = filtersUseCase
                .resetAllFilters()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { state.value = FilterLoading }
                .subscribe({
                    // RESET is tracked with an empty list, and the redirection uses the same Reset
                    // action that validate sends.
                    track(RESET, emptyList())
                    state.value = FilterEvent.Redirection(Event2(FilterAction.Reset))
                }, { error ->
                    state.value = FilterError
                    Timber.e(error)
                })
        addDisposable(disposable)
    }

    fun validate(filters: List<ExpandableFilter>) {
        // VALIDATE is tracked with the UI's current list before saving, so it is recorded even if
        // the save then fails.
        track(VALIDATE, filters)
        updateFilters(filters) { state.value = FilterEvent.Redirection(Event2(FilterAction.Reset)) }
    }

    fun showSubFilters(filterId: String, filters: List<ExpandableFilter>) {
        updateFilters(filters) { state.value = FilterEvent.Redirection(Event2(FilterAction.SubFilters(filterId))) }
    }

    /**
     * Collects only Checkable items sitting directly in each filter's item list that report
     * checked; props nested inside InPlace or AllSubFilters entries are not included.
     */
    fun getCheckedIds(filters: List<ExpandableFilter>) = filters
            .flatMap { it.subFilters }
            .filterIsInstance<FilterItem.Checkable>()
            .filter { it.isChecked() }
            .map { it.id }

    fun track(action: TrackingAction, filters: List<ExpandableFilter>) = tracker.track(
            filtersParameter = filtersParameter,
            filterStage = action,
            filters = filters)

    /**
     * Expanded ids come from the ExpandableFilter flags and selected ids from getCheckedIds;
     * onFiltersUpdated runs on the main scheduler only if both repository writes succeed,
     * otherwise FilterError is posted and the callback is skipped.
     */
    fun updateFilters(filters: List<ExpandableFilter>, onFiltersUpdated: () -> Unit) {
        val selectedIds = getCheckedIds(filters)
        val expandedIds = filters
                .filter(ExpandableFilter::isExpanded)
                .map(ExpandableFilter::id)
        val disposable = filtersUseCase
                .updateExpanded(expandedIds)
                .andThen(filtersUseCase.updateSelected(selectedIds))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnSubscribe { state.value = FilterLoading }
                .subscribe({ onFiltersUpdated() }, { error ->
                    state.value = FilterError
                    Timber.e(error)
                })
        addDisposable(disposable)
    }

}
