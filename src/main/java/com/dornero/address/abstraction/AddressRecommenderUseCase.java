package com.dornero.address.abstraction;

import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Single;

import java.util.List;

/**
 * Street autocomplete; the Single emits the suggestion result for one input string.
 */
public interface AddressRecommenderUseCase {
    Single<RequestResult<List<StreetSuggestionItem>>> suggestStreets(String input);
}
