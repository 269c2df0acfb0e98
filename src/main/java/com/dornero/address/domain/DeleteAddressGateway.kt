/*
 * Forwards a delete request by integer id to the delete port. It does the same as
 * DeleteAddressInteractor but does not implement the use case interface.
 */
package com.dornero.address.domain

import com.dornero.address.domain.port.DeleteAddressNetwork
import com.garrinia.core.request.RequestResult
import io.reactivex.Observable

class DeleteAddressGateway(
    private val deleteAddressNetwork: DeleteAddressNetwork,
) {
    fun deleteAddress(addressId: Int): Observable<RequestResult<Unit>> = deleteAddressNetwork.deleteAddress(addressId)
}
