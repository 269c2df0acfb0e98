/*
 * Builds a domain EnrichAddress from EnrichAddressData and turns every nullable field into a
 * non-null value, so the domain side never receives null here.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.EnrichAddressData
import com.dornero.features.returns.returns.domain.model.EnrichAddress

class EnrichAddressMapper {

    /**
     * Missing flags become false, missing text becomes an empty string, and a missing floor or
     * addressId becomes 0. For example, a payload with only city set gives an inactive address
     * with floor 0, addressId 0, empty names and that city.
     */
    fun toEnrichAddress(enrichAddressData: EnrichAddressData) =
        EnrichAddress(
            isActive = enrichAddressData.isActive ?: false,
            isLastDeliveryAddres = enrichAddressData.isLastDeliveryAddres ?: false,
            isLastInvoiceAddress = enrichAddressData.isLastInvoiceAddress ?: false,
            addressName = enrichAddressData.addressName.orEmpty(),
            firstName = enrichAddressData.firstName.orEmpty(),
            lastName = enrichAddressData.lastName.orEmpty(),
            companyName = enrichAddressData.companyName.orEmpty(),
            digiCode = enrichAddressData.digiCode.orEmpty(),
            floor = enrichAddressData.floor ?: 0,
            addressId = enrichAddressData.addressId ?: 0,
            address1 = enrichAddressData.address1.orEmpty(),
            address2 = enrichAddressData.address2.orEmpty(),
            address3 = enrichAddressData.address3.orEmpty(),
            zipCode = enrichAddressData.zipCode.orEmpty(),
            phoneNumber = enrichAddressData.phoneNumber.orEmpty(),
            email = enrichAddressData.email.orEmpty(),
            city = enrichAddressData.city.orEmpty()
        )
}
