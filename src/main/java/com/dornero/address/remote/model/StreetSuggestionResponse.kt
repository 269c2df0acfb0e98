/*
 * Wraps the street suggestions found under the suggested_address_outputs key and falls back to an
 * empty list when that key is absent.
 */
package com.dornero.address.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.address.abstraction.dto.recommender.StreetSuggestion

@Keep
internal data class StreetSuggestionResponse(
    @SerializedName("suggested_address_outputs") val suggestionList: List<StreetSuggestionItemResponse> = emptyList()
) : StreetSuggestion
