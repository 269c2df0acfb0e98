/*
 * Billing data for an invoice; company name and fiscal code may be null.
 */
package com.garrinia.features.checkout.abstraction.dto

import com.dornero.orderpipe.abstraction.dto.Address

interface Invoice {
    val billingAddress: Address
    val companyName: String?
    val fiscalCode: String?
    val isCompanyBilling: Boolean
}
