package com.dornero.address.abstraction;

import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem;
import com.garrinia.core.request.RequestResult;

import io.reactivex.h;

import java.util.List;

/**
 * Street autocomplete; h emits the suggestion result for one input string.
 */
public interface AddressRecommenderUseCase {
    h<RequestResult<List<StreetSuggestionItem>>> suggestStreets(String input);
}
