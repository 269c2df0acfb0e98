/*
 * Converts addresses both ways between the domain `Address2` and `AddressPresentation`. Both
 * directions copy the same fourteen fields unchanged, so a round trip gives back equal field
 * values.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.Address2
import com.dornero.features.returns.returns.presentation.common.model.AddressPresentation

class AddressMapper {

    /**
     * Plain copy into the presentation model, with no formatting or defaults.
     */
    fun toPresentation(address: Address2): AddressPresentation {
        return AddressPresentation(
            addressName = address.addressName,
            firstName = address.firstName,
            lastName = address.lastName,
            companyName = address.companyName,
            digiCode = address.digiCode,
            floor = address.floor,
            addressId = address.addressId,
            address1 = address.address1,
            address2 = address.address2,
            address3 = address.address3,
            zipCode = address.zipCode,
            phoneNumber = address.phoneNumber,
            email = address.email,
            city = address.city
        )
    }

    /**
     * Exact inverse of `toPresentation`; a field added to one model must be added in both methods.
     */
    fun toDomain(addressPresentation: AddressPresentation): Address2 {
        return Address2(
            addressName = addressPresentation.addressName,
            firstName = addressPresentation.firstName,
            lastName = addressPresentation.lastName,
            companyName = addressPresentation.companyName,
            digiCode = addressPresentation.digiCode,
            floor = addressPresentation.floor,
            addressId = addressPresentation.addressId,
            address1 = addressPresentation.address1,
            address2 = addressPresentation.address2,
            address3 = addressPresentation.address3,
            zipCode = addressPresentation.zipCode,
            phoneNumber = addressPresentation.phoneNumber,
            email = addressPresentation.email,
            city = addressPresentation.city
        )
    }
}
