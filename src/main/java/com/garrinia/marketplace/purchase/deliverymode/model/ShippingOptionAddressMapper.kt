/*
 * Converts a web-service member address into a ShippingOptionAddress and returns null for a null
 * input.
 */
package com.garrinia.marketplace.purchase.deliverymode.model

import com.garrinia.ws.model.MemberAddress

object ShippingOptionAddressMapper {
/**
 * Copies fields one to one, mapping companyName to company and telephone to phone.
 * carrierPickupPointId is always null here.
 */
fun toShippingOptionAddress(address: MemberAddress?): ShippingOptionAddress? {
    if (address == null) {
        return null
    }
    return ShippingOptionAddress(addressName = address.addressName,
            firstName = address.firstName,
            lastName = address.lastName,
            company = address.companyName,
            address1 = address.address1,
            address2 = address.address2,
            address3 = address.address3,
            zipCode = address.zipCode,
            city = address.city,
            phone = address.telephone,
            carrierPickupPointId = null,
            floor = address.floor,
            digicode = address.digicode
            )
}
}
