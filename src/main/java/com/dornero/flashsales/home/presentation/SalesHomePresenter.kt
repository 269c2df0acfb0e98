/*
 * Backs the sales home screen with LiveData. At construction it loads the sale's catalog tree on
 * the IO scheduler, maps it through SalesHomeMapper and publishes Loading, then Success or Error,
 * on the main scheduler. The loaded catalogs are kept so that later clicks and toggles can be
 * tracked together with the whole list. A chosen catalog becomes a CatalogFragmentParameter
 * wrapped in Event2 for the screen to navigate with.
 */
package com.dornero.flashsales.home.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.flashsales.home.domain.SalesHomeUseCase
import com.dornero.flashsales.home.tracker.CatalogTracker
import com.dornero.flashsales.home.tracker.entity.TrackingLabel
import com.dornero.router.features.flashsales.CatalogFragmentParameter
import com.dornero.router.features.flashsales.CatalogSource
import com.dornero.router.features.flashsales.SaleParameter
import com.garrinia.core.base.Event2
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel

/**
 * The sales home: loads the sale's catalog tree, and turns a chosen catalog into the catalog
 * screen's parameter.
 */
internal class SalesHomePresenter(
    private val useCase: SalesHomeUseCase,
    private val mapper: SalesHomeMapper,
    private val saleParameter: SaleParameter,
    private val tracker: CatalogTracker,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val homeState = MutableLiveData<SalesHomeState>()
    private val catalogEvent = MutableLiveData<Event2<CatalogFragmentParameter>>()
    /**
     * Empty until a load succeeds, so any click tracked before that, or after an error, reports an
     * empty catalog list.
     */
    private var catalogItems: List<CatalogItem> = emptyList()

    val state: LiveData<SalesHomeState>
        get() = homeState

    val catalogParameter: LiveData<Event2<CatalogFragmentParameter>>
        get() = catalogEvent

    /**
     * Loading starts as soon as the presenter is built, so the first state observers receive is
     * already Loading or later.
     */
    init {
        loadCatalogTree()
    }

    private fun loadCatalogTree() {
        homeState.value = SalesHomeState.Loading
        addDisposable(
            useCase.getCatalogTree(saleParameter.id)
                .map { mapper.toState(saleParameter, it) }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    // The items are stored before the state is published, so a click made in
                    // reaction to the Success state is tracked with the same list.
                    catalogItems = it.items
                    homeState.value = it
                    tracker.trackHomepageView(saleParameter, it.items)
                }, {
                    // The failure's cause is dropped; the screen only learns that loading failed.
                    homeState.value = SalesHomeState.Error
                })
        )
    }

    fun onCatalogSelected(catalogId: String, label: TrackingLabel) {
        tracker.trackCatalogArborescenceClick(saleParameter, catalogItems, label, catalogId)
        // Every selection posts a new event built from the chosen id and the same sale, even if
        // the same catalog is selected twice.
        catalogEvent.value = Event2(
            CatalogFragmentParameter(CatalogSource.ClassicSource(catalogId), saleParameter)
        )
    }

    /**
     * isSelected is only passed to the tracker: the presenter neither changes
     * CatalogItem.isSelected nor publishes a new state.
     */
    fun onCatalogItemToggled(catalogItem: CatalogItem, isSelected: Boolean) {
        tracker.trackToggleCatalogItem(saleParameter, catalogItems, isSelected, catalogItem)
    }
}
