/*
 * Loads one sale as soon as it is created and exposes the outcome as LiveData of SalesState. The
 * sale id and flow type come from the injected SalesParameter. The use case fetches the sale, the
 * mapper converts it, and the result replaces the current state.
 */
package com.dornero.flashsales.start.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.flashsales.start.domain.SalesUseCase
import com.dornero.router.features.flashsales.SalesParameter
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel

internal class SalesViewModel(
    private val salesUseCase: SalesUseCase,
    private val mapper: SalesMapper,
    private val salesParameter: SalesParameter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val salesState = MutableLiveData<SalesState>()

    /**
     * Read-only view of salesState, so observers cannot push states themselves.
     */
    val state: LiveData<SalesState>
        get() = salesState

    init {
        loadSales()
    }

    private fun loadSales() {
        // Loading is set synchronously before the request starts, so observers see it first.
        salesState.value = SalesState.Loading
        // The work runs on ioScheduler and the result is delivered on mainScheduler, because
        // LiveData.value may only be set on the main thread.
        addDisposable(
            salesUseCase.getSalesInfo(salesParameter.saleId)
                .map {
                    mapper.toSalesModel(
                        it,
                        salesParameter.salesFlowType
                    )
                }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    salesState.value = SalesState.Success(it)
                }, {
                    // Any failure, from the network or from the mapper, collapses into the single
                    // Error state.
                    salesState.value = SalesState.Error
                })
        )
    }
}
