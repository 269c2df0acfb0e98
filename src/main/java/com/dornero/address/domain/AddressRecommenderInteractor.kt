/*
 * Use-case implementation for street suggestions. It passes the typed street text straight to the
 * network port and returns that port's Single unchanged, with no filtering or validation of the
 * input.
 */
package com.dornero.address.domain

import com.dornero.address.abstraction.AddressRecommenderUseCase
import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem
import com.dornero.address.domain.port.AddressRecommenderNetwork
import com.garrinia.core.request.RequestResult
import io.reactivex.Single

class AddressRecommenderInteractor(
    private val addressRecommenderNetwork: AddressRecommenderNetwork,
) : AddressRecommenderUseCase {
    override fun suggestStreets(street: String): Single<RequestResult<List<StreetSuggestionItem>>> =
        addressRecommenderNetwork.fetchStreetSuggestions(street)
}
