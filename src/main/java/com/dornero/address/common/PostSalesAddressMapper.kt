/*
 * Turns an address record into a PostSalesAddress, joining the first and last names with one space
 * and building a single line from the extras, zip code and city.
 */
package com.dornero.address.common

import com.dornero.address.abstraction.dto.Address

object PostSalesAddressMapper {

    fun Address.toPostSalesAddress() = PostSalesAddress(
            id = id,
            addressExtraZipCity = formatExtrasZipCity(addressExtras, zipCode, city),
            addressDetails = addressDetails,
            contactFullName = "$firstName $lastName",
            contactPhone = phone,
            isFavouriteAddress = favourite,
            zipCode = zipCode
    )

    /**
     * Blank or null extras are dropped: "Floor 3", "75001", "Paris" gives "Floor 3, 75001 Paris",
     * while null, "75001", "Paris" gives "75001 Paris".
     */
    private fun formatExtrasZipCity(addressExtras: String?, zipCode: String, city: String) =
            (if (addressExtras.isNullOrBlank()) "" else "$addressExtras, ") + "$zipCode $city"
}
