/*
 * Address list presenter for the account screen. It adds no behaviour of its own and passes its
 * four dependencies straight to AddressListViewModel, so all list loading and deletion logic lives
 * in that base class.
 */
package com.dornero.address.list.presentation.account

import com.dornero.address.domain.DeleteAddressGateway
import com.dornero.address.domain.GetAddressListGateway
import com.dornero.address.list.presentation.common.AddressListViewModel
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.vpcore.tracking.CrashReporter

class AccountAddressListPresenter(
    getAddressListUseCase: GetAddressListGateway,
    deleteAddressUseCase: DeleteAddressGateway,
    schedulers: SchedulersProvider,
    errorTracking: CrashReporter,
) : AddressListViewModel(
    getAddressListUseCase,
    deleteAddressUseCase,
    schedulers,
    errorTracking
)
