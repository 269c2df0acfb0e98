/*
 * Updates an existing address by copying its fields, including id and coordinates, into an
 * AddressAPI body, sending it through MemberService, and streaming Loading followed by the updated
 * address or an error. A 400 body is parsed with Gson into ErrorResponse2 and mapped by
 * RemoteErrorMapper into address-specific codes.
 */
package com.dornero.address.remote.implementation

import com.google.gson.Gson
import com.dornero.address.abstraction.dto.Address
import com.dornero.address.domain.port.EditAddressNetwork
import com.dornero.address.remote.RemoteErrorMapper
import com.dornero.address.remote.model.AddressAPI
import com.dornero.address.remote.model.ErrorResponse2
import com.dornero.address.remote.service.MemberService
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import io.reactivex.Observable
import retrofit2.Response

internal class EditAddressNetworkImpl(
    private val memberService: MemberService,
    private val ioThread: io.reactivex.Scheduler
) : EditAddressNetwork {

    override fun editAddress(address: Address): io.reactivex.Observable<RequestResult<Address>> {

        // Unlike address creation, id, alias, company, country code, floor, digicode and
        // coordinates are sent as well. A null addressExtras is still sent as an empty string.
        val modifiedAddress = AddressAPI(
            addressAlias = address.addressAlias,
            addressDetails = address.addressDetails,
            addressExtras = address.addressExtras ?: "",
            city = address.city,
            companyName = address.companyName,
            countryCode = address.countryCode,
            digicode = address.digicode,
            favourite = address.favourite,
            id = address.id,
            firstName = address.firstName,
            floor = address.floor,
            lastName = address.lastName,
            latitude = address.latitude,
            longitude = address.longitude,
            phone = address.phone,
            zipCode = address.zipCode
        )

        // flatMap is needed because the 400 branch yields an Observable. onErrorReturn, placed
        // after startWith, also catches a Gson parse failure from that branch, so subscribers see
        // Loading and then an error item.
        return memberService.editAddress(modifiedAddress)
            .toObservable()
            .flatMap { mapResponse(it) }
            .startWith(RequestResult.Loading())
            .onErrorReturn { ResultFactory.error(it) }
            .subscribeOn(ioThread)
    }

    /**
     * Success here is 200, whereas address creation expects 201. Any status other than 200 or 400
     * becomes httpError with that status and message.
     */
    private fun mapResponse(response: Response<AddressAPI>): Observable<RequestResult<Address>> {
        return when (response.code()) {
            200 -> Observable.just(ResultFactory.success(response.body()))
            400 -> RemoteErrorMapper.mapErrorResponse(Gson().fromJson(response.errorBody()?.string(), ErrorResponse2::class.java))
            else -> Observable.just(ResultFactory.httpError(response.code(), response.message()))
        }
    }
}
