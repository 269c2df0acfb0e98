/*
 * Loads the member's address list through MemberService as a stream of RequestResult: Loading
 * first, then one success or HTTP error.
 */
package com.dornero.address.remote.implementation

import com.dornero.address.abstraction.dto.AddressList
import com.dornero.address.domain.port.AddressListNetwork
import com.dornero.address.remote.model.AddressListResponse
import com.dornero.address.remote.service.MemberService
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import retrofit2.Response

internal class AddressListNetworkImpl(
    private val memberService: MemberService,
    private val ioThread: io.reactivex.Scheduler
) : AddressListNetwork {

    /**
     * onErrorReturn sits after startWith, so a thrown network failure reaches subscribers as an
     * error item after Loading instead of ending the stream with an error. subscribeOn runs the
     * request on ioThread.
     */
    override fun fetchAddressList(): io.reactivex.Observable<RequestResult<AddressList>> {
        return memberService.fetchAddressList()
            .toObservable()
            .map { mapResponse(it) }
            .startWith(RequestResult.Loading())
            .onErrorReturn { ResultFactory.error(it) }
            .subscribeOn(ioThread)
    }

    /**
     * Only 200 counts as success. Any other status, including other 2xx codes, becomes httpError
     * with that status and message.
     */
    private fun mapResponse(response: Response<AddressListResponse>): RequestResult<AddressList> {
        return when (response.code()) {
            200 -> ResultFactory.success(response.body())
            else -> ResultFactory.httpError(response.code(), response.message())
        }
    }
}
