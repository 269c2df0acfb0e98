/*
 * Holds one address as immutable values, so UI code can pass it wherever an AddressInformation is
 * expected.
 */
package com.dornero.billing.ui.model

import com.dornero.billing.abstraction.AddressInformation

data class AddressInformationUi(
    override val id: String,
    override val firstName: String,
    override val lastName: String,
    override val addressDetails: String,
    override val zipCode: String,
    override val city: String,
    override val phone: String,
    override val addressExtras: String,
    override val countryCode: String
) : AddressInformation
