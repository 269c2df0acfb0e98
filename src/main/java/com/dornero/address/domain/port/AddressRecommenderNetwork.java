package com.dornero.address.domain.port;

import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Single;

import java.util.List;

/**
 * Network side of street autocomplete; the Single emits suggestions for one input.
 */
public interface AddressRecommenderNetwork {
    Single<RequestResult<List<StreetSuggestionItem>>> fetchStreetSuggestions(String input);
}
