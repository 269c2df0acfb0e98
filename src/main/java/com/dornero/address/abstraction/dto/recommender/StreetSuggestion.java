/*
 * An interface with no members, usable only as a shared type for implementers.
 */
package com.dornero.address.abstraction.dto.recommender;

public interface StreetSuggestion {
}
