/*
 * Fetches the address list through the network port and returns the port's Observable unchanged.
 * The list presenters receive it through their shared base class.
 */
package com.dornero.address.domain

import com.dornero.address.abstraction.dto.AddressList
import com.dornero.address.domain.port.AddressListNetwork
import com.garrinia.core.request.RequestResult
import io.reactivex.Observable

class GetAddressListGateway(
    private val addressListNetwork: AddressListNetwork,
) {

    fun getAddressList(): Observable<RequestResult<AddressList>> = addressListNetwork.fetchAddressList()
}
