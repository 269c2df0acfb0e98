/*
 * Immutable address snapshot carried by AddressFormParameter. @Parcelize generates its Parcelable
 * implementation from the constructor properties, including the nullable extras, the coordinates
 * kept as strings, and the favourite flag.
 */
package com.dornero.router.features.address.editing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("LongParameterList")
@Parcelize
data class AddressParameter(
    val id: String,
    val memberId: String,
    val firstName: String,
    val lastName: String,
    val companyName: String,
    val addressDetails: String,
    val addressExtras: String?,
    val addressAlias: String,
    val digicode: String,
    val zipCode: String,
    val floor: Int,
    val city: String,
    val countryCode: String,
    val latitude: String?,
    val longitude: String?,
    val phone: String,
    val favourite: Boolean
) : Parcelable
