/*
 * Deletes an address by numeric id through MemberService. It streams Loading followed by a success
 * or HTTP error, converts exceptions into an error item, and runs the call on ioThread.
 */
package com.dornero.address.remote.implementation

import com.dornero.address.domain.port.DeleteAddressNetwork
import com.dornero.address.remote.service.MemberService
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import retrofit2.Response

internal class DeleteAddressNetworkImpl(
    private val memberService: MemberService,
    private val ioThread: io.reactivex.Scheduler
) : DeleteAddressNetwork {

    override fun deleteAddress(addressId: Int): io.reactivex.Observable<RequestResult<Unit>> {
        return memberService.deleteAddress(addressId)
            .toObservable()
            .map { mapResponse(it) }
            .startWith(RequestResult.Loading())
            .onErrorReturn { ResultFactory.error(it) }
            .subscribeOn(ioThread)
    }

    /**
     * Success requires exactly 200, so a 204 reply or any other status becomes httpError with that
     * status and message.
     */
    private fun mapResponse(response: Response<Unit>): RequestResult<Unit> {
        return when (response.code()) {
            200 -> ResultFactory.success(response.body())
            else -> ResultFactory.httpError(response.code(), response.message())
        }
    }
}
