/*
 * Delete-address use case. It passes the integer id to the network port and returns its Observable
 * of Unit results untouched, so the caller sees every result state the port emits.
 */
package com.dornero.address.domain

import com.dornero.address.abstraction.DeleteAddressUseCase
import com.dornero.address.domain.port.DeleteAddressNetwork
import com.garrinia.core.request.RequestResult
import io.reactivex.Observable

class DeleteAddressInteractor(
    private val deleteAddressNetwork: DeleteAddressNetwork
) : DeleteAddressUseCase {
    override fun deleteAddress(addressId: Int): Observable<RequestResult<Unit>> =
        deleteAddressNetwork.deleteAddress(addressId)
}
