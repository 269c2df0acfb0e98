/*
 * Models the JSON body of an order confirmation as Gson parses it, and exposes it to the rest of
 * the app through the Confirmation interface. SerializedName maps the snake_case keys, and the
 * error fields share the same shape as the order fields.
 */
package com.dornero.confirmation.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.confirmation.abstraction.dto.Confirmation
import com.dornero.orderpipe.abstraction.dto.CartNature

/**
 * Keep stops code shrinking from renaming or removing these fields. Gson matches JSON keys to
 * field names, and fields such as amount, id and groups have no SerializedName. Every parameter
 * has a default, so Kotlin generates a no-argument constructor, and keys missing from the JSON
 * keep these defaults.
 */
@Keep
data class ConfirmationResponse(
    override val address: AddressResponse = AddressResponse(),
    val amount: Double = 0.0,
    @SerializedName("cart_id") val cartId: String = "",
    @SerializedName("creation_time") val creationTime: String = "",
    @SerializedName("currency_code") val currencyCode: String = "",
    override val groups: List<CartItemGroupResponse> = listOf(),
    override val id: String = "",
    @SerializedName("price_breakdown")
    override val priceBreakdown: PriceBreakdownResponse = PriceBreakdownResponse(),
    @SerializedName("price_breakdown_metadata")
    override val priceBreakdownMetadata: PriceBreakdownMetadataResponse = PriceBreakdownMetadataResponse(),
    override val transaction: TransactionResponse = TransactionResponse(),
    @SerializedName("loyalty") override val loyaltyCartProduct: LoyaltyProductResponse? = null,
    @SerializedName("cart_nature") override val cartNature: CartNature = CartNature.UNKNOWN,
    @SerializedName("loyalty_metadata") val loyaltyMetadata: LoyaltyMetadataResponse = LoyaltyMetadataResponse(),
    @SerializedName("cart_item_group_vbi") override val vbiGroup: VbiGroupResponse = VbiGroupResponse(),
    @SerializedName("error_code") val errorCode: String? = null,
    @SerializedName("error_details") val errorDetails: Any? = null,
    @SerializedName("error_message") val errorMessage: String? = null,
    @SerializedName("trusted_shop_url") override val trustedShopUrl: String? = null
) : Confirmation
