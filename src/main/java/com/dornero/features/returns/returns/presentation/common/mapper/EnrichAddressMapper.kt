/*
 * Converts the domain enriched address into other address shapes. The UI state form keeps the
 * activity and last-address flags and adds a `checked` flag for the current selection. The two
 * plain forms, domain `Address2` and `AddressPresentation`, keep only the fourteen shared address
 * fields.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.Address2
import com.dornero.features.returns.returns.domain.model.EnrichAddress
import com.dornero.features.returns.returns.presentation.common.model.AddressPresentation
import com.dornero.features.returns.returns.presentation.common.model.AddressUiState

class EnrichAddressMapper {

    /**
     * Builds the list item for the address picker. The three flags are copied as they are, and
     * `checked` is derived from the selection.
     */
    fun toPresentationEnrichAddress(
        enrichAddress: EnrichAddress,
        selectedAddressId: Long?
    ): AddressUiState.EnrichAddressPresentation {
        return AddressUiState.EnrichAddressPresentation(
            isActive = enrichAddress.isActive,
            isLastDeliveryAddres = enrichAddress.isLastDeliveryAddres,
            isLastInvoiceAddress = enrichAddress.isLastInvoiceAddress,
            addressName = enrichAddress.addressName,
            firstName = enrichAddress.firstName,
            lastName = enrichAddress.lastName,
            companyName = enrichAddress.companyName,
            digiCode = enrichAddress.digiCode,
            floor = enrichAddress.floor,
            addressId = enrichAddress.addressId,
            address1 = enrichAddress.address1,
            address2 = enrichAddress.address2,
            address3 = enrichAddress.address3,
            zipCode = enrichAddress.zipCode,
            phoneNumber = enrichAddress.phoneNumber,
            email = enrichAddress.email,
            city = enrichAddress.city,
            checked = enrichAddress.addressId == selectedAddressId
        )
    }

    /**
     * Drops `isActive`, `isLastDeliveryAddres` and `isLastInvoiceAddress`, which `Address2` does
     * not carry.
     */
    fun toDomainAddress(enrichAddress: EnrichAddress): Address2 {
        return Address2(
            addressName = enrichAddress.addressName,
            firstName = enrichAddress.firstName,
            lastName = enrichAddress.lastName,
            companyName = enrichAddress.companyName,
            digiCode = enrichAddress.digiCode,
            floor = enrichAddress.floor,
            addressId = enrichAddress.addressId,
            address1 = enrichAddress.address1,
            address2 = enrichAddress.address2,
            address3 = enrichAddress.address3,
            zipCode = enrichAddress.zipCode,
            phoneNumber = enrichAddress.phoneNumber,
            email = enrichAddress.email,
            city = enrichAddress.city
        )
    }

    /**
     * Turns a picked list item back into a plain presentation address. The three flags and
     * `checked` are dropped, so the selection is not kept.
     */
    fun toPresentationAddress(enrichAddressPresentation: AddressUiState.EnrichAddressPresentation): AddressPresentation {
        return AddressPresentation(
            addressName = enrichAddressPresentation.addressName,
            firstName = enrichAddressPresentation.firstName,
            lastName = enrichAddressPresentation.lastName,
            companyName = enrichAddressPresentation.companyName,
            digiCode = enrichAddressPresentation.digiCode,
            floor = enrichAddressPresentation.floor,
            addressId = enrichAddressPresentation.addressId,
            address1 = enrichAddressPresentation.address1,
            address2 = enrichAddressPresentation.address2,
            address3 = enrichAddressPresentation.address3,
            zipCode = enrichAddressPresentation.zipCode,
            phoneNumber = enrichAddressPresentation.phoneNumber,
            email = enrichAddressPresentation.email,
            city = enrichAddressPresentation.city
        )
    }
}
