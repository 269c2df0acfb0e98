/*
 * Fetches street suggestions for a street string. It adds no Loading item, no scheduler and no
 * error conversion, so a thrown failure reaches the caller as a Single error.
 */
package com.dornero.address.remote.implementation

import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem
import com.dornero.address.domain.port.AddressRecommenderNetwork
import com.dornero.address.remote.model.StreetSuggestionResponse
import com.dornero.address.remote.service.MemberService
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import retrofit2.Response

internal class AddressRecommenderNetworkImpl(
    private val memberService: MemberService
) : AddressRecommenderNetwork {

    override fun fetchStreetSuggestions(street: String): io.reactivex.Single<RequestResult<List<StreetSuggestionItem>>> {
        return memberService.fetchStreetSuggestions(street)
            .map { mapResponse(it) }
    }

    /**
     * Any non-200 status yields success(null), the same result as a 200 with no body, so callers
     * cannot tell a failed lookup from an empty one.
     */
    private fun mapResponse(response: Response<StreetSuggestionResponse>): RequestResult<List<StreetSuggestionItem>> {
        return when (response.code()) {
            200 -> ResultFactory.success(response.body()?.suggestionList)
            else -> ResultFactory.success(null)
        }
    }
}
