/*
 * Gson model for an address, mapping snake_case JSON keys onto Address properties. Because every
 * parameter has a default, Kotlin generates a no-arg constructor, so a missing key leaves an empty
 * string instead of null.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.Address

@Keep
data class AddressResponse(
    @SerializedName("address_details")
    override val addressDetails: String = "",
    @SerializedName("address_extras")
    override val addressExtras: String = "",
    override val city: String = "",
    @SerializedName("country_code")
    override val countryCode: String = "",
    @SerializedName("first_name")
    override val firstName: String = "",
    override val id: String = "",
    @SerializedName("last_name")
    override val lastName: String = "",
    override val phone: String = "",
    @SerializedName("zip_code")
    override val zipCode: String = ""
) : Address
