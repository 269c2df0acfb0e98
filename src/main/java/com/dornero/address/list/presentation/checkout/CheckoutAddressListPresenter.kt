/*
 * Presenter for choosing the delivery address at checkout. It builds on AddressListViewModel for
 * the list and sends the chosen address's id to the selection use case. Each RequestResult is
 * mapped to a ListState and posted to the shared mutableState. The two tracker interfaces are
 * implemented by delegation to the injected trackers, so their events go straight to those
 * objects.
 */
package com.dornero.address.list.presentation.checkout

import com.dornero.address.abstraction.AddressSelectionCheckoutUseCase
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.domain.DeleteAddressGateway
import com.dornero.address.domain.GetAddressListGateway
import com.dornero.address.list.presentation.checkout.tracking.AddressListCheckoutErrorEventTracker
import com.dornero.address.list.presentation.checkout.tracking.AddressListCheckoutEventTracker
import com.dornero.address.list.presentation.common.AddressListViewModel
import com.dornero.address.list.ui.common.ListState
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.request.RequestResult
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.rxkotlin.subscribeBy

class CheckoutAddressListPresenter(
    getAddressListUseCase: GetAddressListGateway,
    deleteAddressUseCase: DeleteAddressGateway,
    private val addressSelectionUseCase: AddressSelectionCheckoutUseCase,
    addressListCheckoutEventTracker: AddressListCheckoutEventTracker,
    addressListCheckoutErrorEventTracker: AddressListCheckoutErrorEventTracker,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider,
) : AddressListViewModel(
    getAddressListUseCase,
    deleteAddressUseCase,
    schedulers,
    errorTracking
),
    AddressListCheckoutEventTracker by addressListCheckoutEventTracker,
    AddressListCheckoutErrorEventTracker by addressListCheckoutErrorEventTracker {

    /**
     * Only address.id is sent. Each call adds a new subscription to disposables. Stream errors are
     * only logged to the crash reporter and post no state, so the view keeps the Loading it
     * already received.
     */
    fun selectAddress(address: Address) {
        // Maps each selection result to a list state, emits Loading first and delivers on the main thread
        addressSelectionUseCase.selectAddress(address.id)
            .map { it.toState() }
            .startWith(ListState.Loading)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = errorTracking::logException,
                onNext = {
                    mutableState.postValue(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Succeeded maps to AddressSetAsDelivery and ignores the returned Address. SucceededNoData and
     * SucceededWithError both map to SomethingWrong, and Failed maps to NotSelected. A Loading
     * from the use case gives a second Loading after the one from startWith.
     */
    private fun RequestResult<Address>.toState(): ListState = when (this) {
        is RequestResult.Loading -> ListState.Loading
        is RequestResult.Succeeded -> ListState.Result.AddressSetAsDelivery()
        is RequestResult.SucceededNoData,
        is RequestResult.SucceededWithError -> ListState.Failure.SomethingWrong
        is RequestResult.Failed -> ListState.Failure.NotSelected
    }
}
