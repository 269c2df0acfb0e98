package com.dornero.address.abstraction.dto.recommender;

/**
 * One street suggestion returned by the recommender.
 */
public interface StreetSuggestionItem {
    String getAddress();

    String getCity();

    String getRegion();

    String getZipCode();
}
