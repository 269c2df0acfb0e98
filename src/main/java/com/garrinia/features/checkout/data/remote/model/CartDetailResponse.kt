/*
 * Gson model for cart details, holding pickup-point information and a shipping address. Defaults
 * mean a missing key yields an empty nested object rather than null.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.features.checkout.abstraction.dto.CartDetail

@Keep
data class CartDetailResponse(
    @SerializedName("pickup_point_information")
    override val pickUpPointInformation: PickupPointInformationResponse = PickupPointInformationResponse(),
    @SerializedName("shipping_address")
    override val shippingAddress: ShippingAddressResponse = ShippingAddressResponse()
) : CartDetail
