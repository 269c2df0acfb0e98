/*
 * Gson model for price breakdown metadata; with every field defaulted, a missing has_free_shipping
 * reads as false.
 */
package com.dornero.cart.data.remote.model

import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.PriceBreakdownMetadata

data class PriceBreakdownMetadataResponse(
    @SerializedName("has_free_shipping")
    override val hasFreeShipping: Boolean = false
) : PriceBreakdownMetadata
