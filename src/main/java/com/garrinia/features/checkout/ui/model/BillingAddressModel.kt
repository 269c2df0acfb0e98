/*
 * A billing address that implements the shared Address fields and adds an optional fiscal code, an
 * optional company name and a company-billing flag.
 */
package com.garrinia.features.checkout.ui.model

import com.dornero.orderpipe.abstraction.dto.Address

data class BillingAddressModel(
    override val id: String,
    override val firstName: String,
    override val lastName: String,
    override val addressDetails: String,
    override val zipCode: String,
    override val city: String,
    override val phone: String,
    override val countryCode: String,
    override val addressExtras: String,
    val fiscalCode: String?,
    val companyName: String?,
    val isCompanyBilling: Boolean
) : Address
