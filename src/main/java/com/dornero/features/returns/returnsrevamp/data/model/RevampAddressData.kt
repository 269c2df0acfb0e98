/*
 * Gson-mapped address record: SerializedName maps snake_case JSON keys to camelCase properties,
 * and @Keep keeps the class from being renamed or removed by shrinking, so reflection still
 * matches it.
 */
package com.dornero.features.returns.returnsrevamp.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field except id is nullable; properties without SerializedName use their own names as JSON
 * keys.
 */
@Keep
data class RevampAddressData(
    val id: String,
    @SerializedName("address_details")
    val addressDetails: String?,
    @SerializedName("address_extras")
    val addressExtras: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    val phone: String?,
    val region: String?,
    @SerializedName("zip_code")
    val zipCode: String?,
    val floor: String?,
    @SerializedName("company_name")
    val companyName: String?,
    val favourite: Boolean?,
)
