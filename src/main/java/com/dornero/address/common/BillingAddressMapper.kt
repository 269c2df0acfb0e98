/*
 * Converts an address record into the billing selection parameter by copying each field across,
 * with a null addressExtras replaced by an empty string so the billing address always gets a
 * non-null value.
 */
package com.dornero.address.common

import com.dornero.address.abstraction.dto.Address
import com.dornero.router.features.orderpipe.billingview.BillingAddress
import com.dornero.router.features.orderpipe.billingview.BillingParameter

object BillingAddressMapper {
    fun Address.toBillingAddress(): BillingParameter = BillingParameter.AddressSelection(
        billingAddress = BillingAddress(
            countryCode = countryCode,
            firstName = firstName,
            addressId = id,
            lastName = lastName,
            addressDetails = addressDetails,
            zipCode = zipCode,
            city = city,
            phone = phone,
            addressExtras = addressExtras ?: ""
        )
    )
}
