/*
 * Copies any AddressInformation field by field into the Gson request model, so it serializes with
 * the request's JSON key names.
 */
package com.dornero.billing.data.remote.model

import com.dornero.billing.abstraction.AddressInformation

internal fun AddressInformation.toAddressInformationRequest() =
    AddressInformationRequest(
        countryCode = countryCode,
        id = id,
        firstName = firstName,
        lastName = lastName,
        addressDetails = addressDetails,
        zipCode = zipCode,
        city = city,
        phone = phone,
        addressExtras = addressExtras
    )
