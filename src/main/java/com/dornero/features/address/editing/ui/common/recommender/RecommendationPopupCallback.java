/*
 * Single-method listener interface; implementers receive the StreetSuggestionItem each time a
 * suggestion is selected.
 */
package com.dornero.features.address.editing.ui.common.recommender;

import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem;

public interface RecommendationPopupCallback {

    void onStreetSuggestionSelected(StreetSuggestionItem suggestion);
}
