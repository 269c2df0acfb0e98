/*
 * Gson body model for a billing address that implements AddressInformation. @SerializedName
 * supplies snake_case JSON keys, while id, city and phone keep their property names.
 */
package com.dornero.billing.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.billing.abstraction.AddressInformation

/**
 * Keeps the class and its members from being renamed or removed by shrinking, which the
 * reflection-based Gson serialization depends on.
 */
@Keep
internal data class AddressInformationRequest(
    @SerializedName("country_code") override val countryCode: String,
    override val id: String,
    @SerializedName("first_name") override val firstName: String,
    @SerializedName("last_name") override val lastName: String,
    @SerializedName("address_details") override val addressDetails: String,
    @SerializedName("zip_code") override val zipCode: String,
    override val city: String,
    override val phone: String,
    @SerializedName("address_extra") override val addressExtras: String
) : AddressInformation
