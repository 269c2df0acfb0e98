/*
 * Holds one address as Gson reads or writes it as JSON, mapping snake_case keys onto the Address
 * properties. Every field has a default, so an object can be built with no arguments. Keys missing
 * from the JSON keep those defaults, such as "Alias" for the alias and 0 for the floor.
 */
package com.dornero.address.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.address.abstraction.dto.Address

/**
 * Keeps the class and its fields through code shrinking so that Gson can still reach them by
 * reflection.
 */
@Keep
@Suppress("LongParameterList")
internal data class AddressAPI(
    @SerializedName("address_alias") override val addressAlias: String = "Alias",
    @SerializedName("address_details") override val addressDetails: String = "",
    @SerializedName("address_extras") override val addressExtras: String = "",
    override val city: String = "",
    @SerializedName("company_name") override val companyName: String = "",
    @SerializedName("country_code") override val countryCode: String = "",
    override val digicode: String = "",
    override val favourite: Boolean = false,
    @SerializedName("first_name") override val firstName: String = "",
    override val floor: Int = 0,
    override val id: String = "",
    @SerializedName("last_name") override val lastName: String = "",
    override val latitude: String = "",
    override val longitude: String = "",
    @SerializedName("member_id") override val memberId: String = "",
    override val phone: String = "",
    @SerializedName("zip_code") override val zipCode: String = ""
) : Address
