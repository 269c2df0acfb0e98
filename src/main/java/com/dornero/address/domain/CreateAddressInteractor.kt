/*
 * Create-address use case. It hands the whole Address to the network port and returns the port's
 * Observable unchanged, so any validation or mapping happens outside this class.
 */
package com.dornero.address.domain

import com.dornero.address.abstraction.CreateAddressUseCase
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.domain.port.CreateAddressNetwork
import com.garrinia.core.request.RequestResult
import io.reactivex.Observable

class CreateAddressInteractor(
    private val createAddressNetwork: CreateAddressNetwork,
) : CreateAddressUseCase {
    override fun createAddress(address: Address): Observable<RequestResult<Address>> =
        createAddressNetwork.createAddress(address)
}
