/*
 * Holds whether an order ships free, read by Gson and exposed through PriceBreakdownMetadata; a
 * missing key stays false.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.PriceBreakdownMetadata

@Keep
data class PriceBreakdownMetadataResponse(
    @SerializedName("has_free_shipping")
    override val hasFreeShipping: Boolean = false
) : PriceBreakdownMetadata
