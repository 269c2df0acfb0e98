/*
 * Adds address selection to the shared address list view model. selectAddress sets the state
 * synchronously through value, so it must run on the main thread, and a later load or delete
 * result replaces the selection.
 */
package com.dornero.address.list.presentation.postsales

import com.dornero.address.abstraction.dto.Address
import com.dornero.address.domain.DeleteAddressGateway
import com.dornero.address.domain.GetAddressListGateway
import com.dornero.address.list.presentation.common.AddressListViewModel
import com.dornero.address.list.ui.common.ListState
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.vpcore.tracking.CrashReporter

internal class PostSalesAddressListViewModel(
    getAddressListUseCase: GetAddressListGateway,
    deleteAddressUseCase: DeleteAddressGateway,
    errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : AddressListViewModel(
    getAddressListUseCase,
    deleteAddressUseCase,
    schedulers,
    errorTracking,
) {
    fun selectAddress(address: Address) {
        mutableState.value = ListState.Result.AddressSetAsDelivery(address)
    }
}
