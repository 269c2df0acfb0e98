/*
 * Selects an address for checkout by sending its id, wrapped in a CheckoutAddressRequest, to
 * CheckoutService, and streams Loading followed by the resulting address or an error.
 */
package com.dornero.address.remote.implementation

import com.dornero.address.abstraction.dto.Address
import com.dornero.address.domain.port.CheckoutNetwork
import com.dornero.address.remote.model.AddressAPI
import com.dornero.address.remote.model.CheckoutAddressRequest
import com.dornero.address.remote.service.CheckoutService
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import retrofit2.Response

internal class CheckoutNetworkImpl(
    private val checkoutService: CheckoutService,
    private val ioThread: io.reactivex.Scheduler
) : CheckoutNetwork {

    /**
     * Loading is emitted first, exceptions after it are converted into an error item instead of
     * ending the stream, and the call runs on ioThread.
     */
    override fun selectCheckoutAddress(addressId: String): io.reactivex.Observable<RequestResult<Address>> {
        return checkoutService.selectCheckoutAddress(CheckoutAddressRequest(addressId))
            .toObservable()
            .map { mapResponse(it) }
            .startWith(RequestResult.Loading())
            .onErrorReturn { ResultFactory.error(it) }
            .subscribeOn(ioThread)
    }

    /**
     * Only a 200 counts as success, and the body is passed on unchecked. Any other status becomes
     * httpError.
     */
    private fun mapResponse(response: Response<AddressAPI>): RequestResult<Address> {
        return when (response.code()) {
            200 -> ResultFactory.success(response.body())
            else -> ResultFactory.httpError(response.code(), response.message())
        }
    }
}
