/*
 * Address list presenter for choosing a billing address. It reuses AddressListViewModel for
 * loading and deleting addresses and adds only the click handling, which marks the chosen address
 * as billing.
 */
package com.dornero.address.list.presentation.billing

import com.dornero.address.abstraction.dto.Address
import com.dornero.address.domain.DeleteAddressGateway
import com.dornero.address.domain.GetAddressListGateway
import com.dornero.address.list.presentation.common.AddressListViewModel
import com.dornero.address.list.ui.common.ListState
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.vpcore.tracking.CrashReporter

class BillingAddressListPresenter(
    getAddressListUseCase: GetAddressListGateway,
    deleteAddressUseCase: DeleteAddressGateway,
    schedulers: SchedulersProvider,
    errorTracking: CrashReporter,
) : AddressListViewModel(
    getAddressListUseCase,
    deleteAddressUseCase,
    schedulers,
    errorTracking
) {

    /**
     * The click posts the AddressSetAsBilling result right away with the full Address. No network
     * call is made, unlike the checkout presenter's selectAddress.
     */
    fun onAddressClicked(address: Address) {
        mutableState.postValue(ListState.Result.AddressSetAsBilling(address))
    }
}
