/*
 * Converts a domain Address2 into the AddressData model by copying each field by name, with no
 * defaults and no conversion.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.AddressData
import com.dornero.features.returns.returns.domain.model.Address2

internal class AddressMapper {

    /**
     * with(address) makes the Address2 the receiver, so each bare name on the right of a parameter
     * reads the matching property of the source address.
     */
    fun toAddressData(address: Address2) = with(address) {
        AddressData(
            addressName = addressName,
            firstName = firstName,
            lastName = lastName,
            companyName = companyName,
            digiCode = digiCode,
            floor = floor,
            addressId = addressId,
            address1 = address1,
            address2 = address2,
            address3 = address3,
            zipCode = zipCode,
            phoneNumber = phoneNumber,
            email = email,
            city = city
        )
    }
}
