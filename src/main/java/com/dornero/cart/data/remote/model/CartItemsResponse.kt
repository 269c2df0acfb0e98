/*
 * Holds a cart payload that Gson parses from JSON, mapping each key to a property through its
 * SerializedName. The properties marked override implement CartForSummary, so callers can read the
 * summary fields through that interface. The member id, total amount, address flag, error fields,
 * recoverable items, checkout payment URL and the two regex strings can only be read from this
 * concrete type.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.cart.abstraction.CartForSummary
import com.dornero.cart.interaction.data.remote.model.CartType
import com.dornero.orderpipe.abstraction.dto.CartNature

@Keep
data class CartItemsResponse constructor(
    var cartType: CartType = CartType.UNKNOWN,
    @SerializedName("subtotal")
    override val subtotal: Double = 0.0,
    @SerializedName("subtotal_base")
    override val subtotalBase: Double = 0.0,
    @SerializedName("campaign_count")
    override val campaignCount: Int = 0,
    @SerializedName("member_id")
    val memberId: Int = 0,
    @SerializedName("cart_hash")
    override val cartHash: String = "",
    @SerializedName("cart_metadata")
    override val cartMetadata: CartMetadataResponse = CartMetadataResponse(),
    @SerializedName("total_amount")
    val totalAmount: Double = 0.0,
    @SerializedName("total_savings")
    override val totalSavings: Double? = null,
    @SerializedName("total_units")
    override val totalUnits: Int = 0,
    @SerializedName("cart_item_groups")
    override val cartItems: List<CartItemGroupResponse>? = null,
    @SerializedName("expiration_date")
    override val expirationDate: String = "",
    @SerializedName("total_MSRP")
    override val totalMSRP: Double? = null,
    @SerializedName("total_shipping_fees")
    override val totalShippingFees: Double = 0.0,
    @SerializedName("currency_code")
    override val currencyCode: String = "",
    @SerializedName("nature")
    override val cartNature: CartNature = CartNature.UNKNOWN,
    @SerializedName("cart_loyalty_product")
    override val loyaltyItem: CartLoyaltyProductResponse? = null,
    @SerializedName("cart_item_group_vbi")
    override val vbiItems: CartVbiGroupResponse? = null,
    @SerializedName("public_id")
    override val publicId: String = "",
    @SerializedName("is_address_set")
    val isAddressSet: Boolean = true,
    @SerializedName("error_code")
    val errorCode: String = "",
    @SerializedName("error_description")
    val errorDescription: String = "",
    @SerializedName("recoverable_items")
    val recoverableItems: RecoverableItemsResponse = RecoverableItemsResponse(),
    @SerializedName("checkout_payment_url")
    val checkoutPaymentUrl: String = "",
    @SerializedName("failure_regex")
    val failureRegex: String = "",
    @SerializedName("success_regex")
    val successRegex: String = "",
    @SerializedName("delivery_anomaly")
    override val deliveryAnomaly: DeliveryAnomalyResponse? = null,
    @SerializedName("loyalty_metadata")
    override val loyaltyMetadata: LoyaltyMetadataResponse = LoyaltyMetadataResponse()
) : CartForSummary
