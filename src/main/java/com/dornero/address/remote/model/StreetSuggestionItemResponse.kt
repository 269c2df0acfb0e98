/*
 * Holds one street suggestion with address, city, region and an optional zip code read from the
 * zip_code key; unlike the address model, no field has a default.
 */
package com.dornero.address.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.address.abstraction.dto.recommender.StreetSuggestionItem

@Keep
internal data class StreetSuggestionItemResponse(
    override val address: String,
    override val city: String,
    @SerializedName("zip_code") override val zipCode: String?,
    override val region: String
) : StreetSuggestionItem
