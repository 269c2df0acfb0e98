/*
 * Checkout flags for company name and fiscal code editing, fiscal code rules and pickup support.
 */
package com.garrinia.features.checkout.abstraction.dto

interface CheckoutMetadata {
    val isCompanyNameEditable: Boolean
    val isFiscalCodeEditable: Boolean
    val isFiscalCodeMandatory: Boolean
    val isFiscalCodeValid: Boolean
    val isPickUpPointSupported: Boolean
}
