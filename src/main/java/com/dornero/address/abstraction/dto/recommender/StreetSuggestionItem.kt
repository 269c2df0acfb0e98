/*
 * A street suggestion; only zipCode may be null.
 */
package com.dornero.address.abstraction.dto.recommender

interface StreetSuggestionItem {
    val address: String

    val city: String

    val region: String

    val zipCode: String?
}
