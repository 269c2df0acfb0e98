/*
 * Loads and deletes addresses through the gateways and turns each RequestResult into a ListState,
 * published on LiveData that subclasses may also write to. Both operations emit Loading first, run
 * on the IO scheduler, deliver on the main scheduler and are disposed with the view model. Stream
 * errors go to the crash reporter and leave the state unchanged. A successful load with addresses
 * also updates canCreateMore.
 */
package com.dornero.address.list.presentation.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.address.abstraction.dto.AddressList
import com.dornero.address.domain.DeleteAddressGateway
import com.dornero.address.domain.GetAddressListGateway
import com.dornero.address.list.ui.common.ListState
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.core.request.RequestResult
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.rxkotlin.subscribeBy

abstract class AddressListViewModel(
    private val getAddressListUseCase: GetAddressListGateway,
    private val deleteAddressUseCase: DeleteAddressGateway,
    schedulers: SchedulersProvider,
    private val errorTracking: CrashReporter
) : SchedulersViewModel(schedulers) {

    protected val mutableState = MutableLiveData<ListState>()
    /**
     * Starts as true, so creation stays allowed until a non-empty list says otherwise; an empty or
     * failed load never changes it.
     */
    private val mutableCanCreateMore = MutableLiveData(true)

    val state: LiveData<ListState> = mutableState
    val canCreateMore: LiveData<Boolean> = mutableCanCreateMore

    fun loadAddressList() {
        getAddressListUseCase.getAddressList()
            .map(::mapAddressListResult)
            .startWith(ListState.Loading)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onNext = mutableState::postValue,
                onError = errorTracking::logException
            )
            .addTo(disposables)
    }

    fun deleteAddress(addressId: Int) {
        deleteAddressUseCase.deleteAddress(addressId)
            .map(::mapDeleteResult)
            .startWith(ListState.Loading)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onNext = mutableState::postValue,
                onError = errorTracking::logException
            )
            .addTo(disposables)
    }

    private fun mapAddressListResult(result: RequestResult<AddressList>): ListState {
        return when (result) {
            is RequestResult.Loading -> ListState.Loading
            is RequestResult.Succeeded ->
                if (result.data.memberAddressList.isNotEmpty()) {
                    result.toAddressListContentState()
                } else {
                    ListState.Result.Dismissed
                }
            is RequestResult.SucceededWithError,
            is RequestResult.SucceededNoData -> ListState.Result.Dismissed
            is RequestResult.Failed -> ListState.Failure.SomethingWrong
        }
    }

    /**
     * Every success variant counts as deleted, including SucceededWithError; the list is not
     * reloaded here.
     */
    private fun mapDeleteResult(result: RequestResult<Unit>): ListState {
        return when (result) {
            is RequestResult.Loading -> ListState.Loading
            is RequestResult.Succeeded,
            is RequestResult.SucceededWithError,
            is RequestResult.SucceededNoData -> ListState.Result.AddressDeleted
            is RequestResult.Failed -> ListState.Failure.SomethingWrong
        }
    }

    private fun RequestResult.Succeeded<AddressList>.toAddressListContentState(): ListState {
        // Also publishes whether more addresses may be created, as a side effect of mapping.
        mutableCanCreateMore.postValue(data.canCreateMoreAddresses)
        return ListState.Result.AddressListRetrieved(data)
    }
}
