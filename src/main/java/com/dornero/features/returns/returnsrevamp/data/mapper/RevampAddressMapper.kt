/*
 * Copies an address record into the domain address. The id passes through unchanged, each missing
 * text field becomes an empty string, and the favourite flag becomes isDefault, false when absent.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper

import com.dornero.features.returns.returnsrevamp.data.model.RevampAddressData
import com.dornero.features.returns.returnsrevamp.domain.model.RevampAddress

class RevampAddressMapper {

    /**
     * After mapping, a missing field and an empty string look the same to callers.
     */
    fun mapAddress(revampAddressData: RevampAddressData) =
        RevampAddress(
            id = revampAddressData.id,
            addressDetails = revampAddressData.addressDetails.orEmpty(),
            addressExtras = revampAddressData.addressExtras.orEmpty(),
            city = revampAddressData.city.orEmpty(),
            firstName = revampAddressData.firstName.orEmpty(),
            lastName = revampAddressData.lastName.orEmpty(),
            phone = revampAddressData.phone.orEmpty(),
            region = revampAddressData.region.orEmpty(),
            zipCode = revampAddressData.zipCode.orEmpty(),
            floor = revampAddressData.floor.orEmpty(),
            companyName = revampAddressData.companyName.orEmpty(),
            isDefault = revampAddressData.favourite ?: false
        )
}
