/*
 * Creates a new address by copying part of the Address into an AddressAPI body, posting it through
 * MemberService, and streaming Loading followed by the created address or an error. A 400 body is
 * decoded with Gson into ErrorResponse2 and handed to RemoteErrorMapper for address-specific
 * codes.
 */
package com.dornero.address.remote.implementation

import com.google.gson.Gson
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.domain.port.CreateAddressNetwork
import com.dornero.address.remote.RemoteErrorMapper
import com.dornero.address.remote.model.AddressAPI
import com.dornero.address.remote.model.ErrorResponse2
import com.dornero.address.remote.service.MemberService
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import io.reactivex.Observable
import retrofit2.Response

internal class CreateAddressNetworkImpl(
    private val memberService: MemberService,
    private val ioThread: io.reactivex.Scheduler
) : CreateAddressNetwork {

    override fun createAddress(address: Address): io.reactivex.Observable<RequestResult<Address>> {

        // Only these fields are sent. id, alias, company, country code, floor, digicode and
        // coordinates keep their AddressAPI defaults. A null addressExtras is sent as an empty
        // string.
        val newAddress = AddressAPI(
            addressDetails = address.addressDetails,
            addressExtras = address.addressExtras ?: "",
            city = address.city,
            favourite = address.favourite,
            firstName = address.firstName,
            lastName = address.lastName,
            phone = address.phone,
            zipCode = address.zipCode
        )

        // flatMap is used because the 400 branch already returns an Observable. A Gson parse
        // failure there is caught by onErrorReturn.
        return memberService.createAddress(newAddress)
            .toObservable()
            .flatMap { mapResponse(it) }
            .startWith(RequestResult.Loading())
            .onErrorReturn { ResultFactory.error(it) }
            .subscribeOn(ioThread)
    }

    /**
     * Success is 201, not 200. A 200 reply falls into else and becomes httpError.
     */
    private fun mapResponse(response: Response<AddressAPI>): Observable<RequestResult<Address>> {
        return when (response.code()) {
            201 -> Observable.just(ResultFactory.success(response.body()))
            400 -> RemoteErrorMapper.mapErrorResponse(Gson().fromJson(response.errorBody()?.string(), ErrorResponse2::class.java))
            else -> Observable.just(ResultFactory.httpError(response.code(), response.message()))
        }
    }

}
