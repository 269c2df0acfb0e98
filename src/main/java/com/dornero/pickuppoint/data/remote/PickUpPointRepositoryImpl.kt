/*
 * Searches pickup points for an address through the service and turns each HTTP response into an
 * Either. A result counts as success only on a 200 response whose body holds at least one point.
 * Other responses map to a typed SearchAddressException.
 */
package com.dornero.pickuppoint.data.remote

import com.dornero.pickuppoint.data.remote.dto.PickUpPointSearchResponse
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPoints
import com.dornero.pickuppoint.domain.abstraction.dto.SearchAddress
import com.dornero.pickuppoint.domain.abstraction.dto.addressOrNull
import com.dornero.pickuppoint.domain.abstraction.dto.carriedIdsOrNull
import com.dornero.pickuppoint.domain.abstraction.dto.zipCodeOrNull
import com.dornero.pickuppoint.domain.exception.SearchAddressException
import com.dornero.pickuppoint.domain.respository.PickUpPointRespository
import com.garrinia.core.utils.Either
import io.reactivex.Single
import retrofit2.Response

class PickUpPointRepositoryImpl(
    private val pickupPointService: PickupPointService
) : PickUpPointRespository {

    override fun searchPickUpPoints(searchAddress: SearchAddress): Single<Either<SearchAddressException, PickUpPoints>> {
        // The country code is upper-cased before sending. The other query values come from the
        // OrNull helpers and may be null.
        val countryCode: String = searchAddress.countryCode.uppercase()
        // Only emitted responses go through map; an error signalled by the service call passes
        // through the Single as an error, not as a Failure.
        return pickupPointService.searchPickupPoints(
            countryCode,
            searchAddress.addressOrNull(),
            searchAddress.carriedIdsOrNull(),
            searchAddress.zipCodeOrNull()
        ).map { handleResponsesCodes(it) }
    }

    /**
     * For example, 200 leads to the body check, 400 or 404 give NoAddressFoundException, and
     * anything else, such as 204 or 500, gives NoPickUpPointsNearException.
     */
    fun handleResponsesCodes(response: Response<PickUpPointSearchResponse>): Either<SearchAddressException, PickUpPoints> {
        return when (response.code()) {
            200 -> toSearchResult(response.body())
            400, 404 -> Either.Failure(SearchAddressException.NoAddressFoundException)
            else -> Either.Failure(SearchAddressException.NoPickUpPointsNearException)
        }
    }

    fun toSearchResult(pickUpPointSearchResponse: PickUpPointSearchResponse?): Either<SearchAddressException, PickUpPoints> {
        // A null body or an empty pickupPoints list gives NoPickUpPointsNearException. Otherwise
        // the response object itself is returned as the PickUpPoints result.
        return if (pickUpPointSearchResponse != null && pickUpPointSearchResponse.pickupPoints.isNotEmpty()) {
            Either.Success(pickUpPointSearchResponse)
        } else {
            Either.Failure(SearchAddressException.NoPickUpPointsNearException)
        }
    }

}
