/*
 * Gson model of a shipping address that implements ShippingAddress, with @SerializedName mapping
 * snake_case keys and @Keep retaining the class under shrinking. Every parameter has a default, so
 * Kotlin emits a no-arg constructor that Gson uses, and keys absent from the JSON keep these
 * defaults.
 */
package com.dornero.confirmation.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.DeliveryType
import com.dornero.orderpipe.abstraction.dto.ShippingAddress

@Keep
data class AddressResponse(
    @SerializedName("address_details")
    override val addressDetails: String = "",
    @SerializedName("address_extras")
    override val addressExtras: String = "",
    @SerializedName("city")
    override val city: String = "",
    @SerializedName("country_code")
    override val countryCode: String = "",
    @SerializedName("delivery_notes")
    val deliveryNotes: String = "",
    @SerializedName("delivery_type")
    override val deliveryType: DeliveryType = DeliveryType.UNKNOWN,
    @SerializedName("first_name")
    override val firstName: String = "",
    override val id: String = "",
    @SerializedName("last_name")
    override val lastName: String = "",
    override val phone: String = "",
    val region: String = "",
    @SerializedName("zip_code")
    override val zipCode: String = "",
    @SerializedName("carrier_id")
    override val carrierId: String? = null
) : ShippingAddress
