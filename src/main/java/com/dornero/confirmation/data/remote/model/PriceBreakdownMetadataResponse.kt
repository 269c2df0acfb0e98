/*
 * Gson model for the free-shipping flag, which reads false when the response omits the key.
 */
package com.dornero.confirmation.data.remote.model

import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.PriceBreakdownMetadata

data class PriceBreakdownMetadataResponse(
    @SerializedName("has_free_shipping")
    override val hasFreeShipping: Boolean = false
) : PriceBreakdownMetadata
