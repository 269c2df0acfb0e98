/*
 * Turns a domain RevampAddress into the shared PostSalesAddress used for display. Extras, zip code
 * and city are merged into one line, and first and last name are merged into one contact name.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.address.common.PostSalesAddress
import com.dornero.features.returns.returnsrevamp.domain.model.RevampAddress

class AddressMapper() {
    /**
     * Extras come first only when they are not null or blank. For example, extras "X", zip "100"
     * and city "Y" give "X, 100 Y", while blank extras give "100 Y".
     */
    fun formatAddressLine(extras: String?, zipCode: String?, city: String?): String {
        return (if (!extras.isNullOrBlank()) "$extras, " else "") +
                "$zipCode $city"
    }

    /**
     * isDefault becomes the favourite flag, and the zip code appears both in the combined line and
     * on its own.
     */
    fun toCommonAddress(address: RevampAddress) =
        PostSalesAddress(
            id = address.id,
            addressExtraZipCity = formatAddressLine(
                extras = address.addressExtras,
                zipCode = address.zipCode,
                city = address.city
            ),
            addressDetails = address.addressDetails,
            contactFullName = "${address.firstName} ${address.lastName}",
            contactPhone = address.phone,
            isFavouriteAddress = address.isDefault,
            zipCode = address.zipCode
        )
}
