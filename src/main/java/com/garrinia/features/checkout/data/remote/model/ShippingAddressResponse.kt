/*
 * Carries a shipping address that Gson reads from JSON and exposes it through the ShippingAddress
 * interface. SerializedName maps the snake_case keys, while city, id, phone and region match their
 * property names.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.DeliveryType
import com.dornero.orderpipe.abstraction.dto.ShippingAddress

/**
 * Every field has a default, so a missing key leaves an empty string, DeliveryType.UNKNOWN or a
 * null carrierId; deliveryNotes and region are not part of the interface.
 */
@Keep
data class ShippingAddressResponse(
    @SerializedName(value = "address_details") override val addressDetails: String = "",
    @SerializedName(value = "address_extras") override val addressExtras: String = "",
    override val city: String = "",
    @SerializedName(value = "country_code") override val countryCode: String = "",
    @SerializedName(value = "delivery_notes") val deliveryNotes: String = "",
    @SerializedName(value = "delivery_type") override val deliveryType: DeliveryType = DeliveryType.UNKNOWN,
    @SerializedName(value = "first_name") override val firstName: String = "",
    override val id: String = "",
    @SerializedName(value = "last_name") override val lastName: String = "",
    override val phone: String = "",
    val region: String = "",
    @SerializedName(value = "zip_code") override val zipCode: String = "",
    @SerializedName(value = "carrier_id") override val carrierId: String? = null,
) : ShippingAddress
