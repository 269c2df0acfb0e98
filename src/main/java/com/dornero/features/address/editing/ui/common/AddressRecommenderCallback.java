package com.dornero.features.address.editing.ui.common;

import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem;

/**
 * Callback taking one StreetSuggestionItem when a suggestion is chosen.
 */
public interface AddressRecommenderCallback {
  void onSuggestionSelected(StreetSuggestionItem selectedSuggestion);
}
