/*
 * Checkout address selection use case. It forwards the address id to the checkout network port and
 * returns that port's Observable of results as is, so all loading and error states come from the
 * port.
 */
package com.dornero.address.domain

import com.dornero.address.abstraction.AddressSelectionCheckoutUseCase
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.domain.port.CheckoutNetwork
import com.garrinia.core.request.RequestResult
import io.reactivex.Observable

class AddressSelectionCheckoutInteractor(
    private val checkoutNetwork: CheckoutNetwork
) : AddressSelectionCheckoutUseCase {

    override fun selectAddress(addressId: String): Observable<RequestResult<Address>> {
        return checkoutNetwork.selectCheckoutAddress(addressId)
    }
}
