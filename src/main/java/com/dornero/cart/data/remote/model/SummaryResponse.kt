/*
 * Top-level Gson response grouping cart items, prices, promotions and metadata.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each nested part defaults to an empty instance or empty list, so an absent key leaves an empty
 * value rather than null.
 */
@Keep
data class SummaryResponse(
    @SerializedName("cart")
    val cartData: CartItemsResponse = CartItemsResponse(),
    @SerializedName("price_breakdown")
    val priceBreakdown: PriceBreakdownResponse = PriceBreakdownResponse(),
    val promotions: List<PromotionResponse> = listOf(),
    val metadata: MetadataResponse = MetadataResponse(),
    @SerializedName("price_breakdown_metadata")
    val priceBreakdownMetadata: PriceBreakdownMetadataResponse = PriceBreakdownMetadataResponse()
)
