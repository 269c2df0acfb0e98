/*
 * Edit-address use case. It passes the full edited Address to the network port and returns the
 * port's Observable of the resulting Address without any changes.
 */
package com.dornero.address.domain

import com.dornero.address.abstraction.EditAddressUseCase
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.domain.port.EditAddressNetwork
import com.garrinia.core.request.RequestResult
import io.reactivex.Observable

class EditAddressInteractor(
    private val editAddressNetwork: EditAddressNetwork,
) : EditAddressUseCase {
    override fun editAddress(address: Address): Observable<RequestResult<Address>> =
        editAddressNetwork.editAddress(address)
}
