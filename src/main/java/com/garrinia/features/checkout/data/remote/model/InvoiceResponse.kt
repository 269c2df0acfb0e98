/*
 * Carries checkout invoice details, read by Gson into the Invoice interface with snake_case keys
 * renamed.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.features.checkout.abstraction.dto.Invoice

/**
 * The JSON key company maps to isCompanyBilling, and a missing key leaves it false.
 */
@Keep
data class InvoiceResponse(
        @SerializedName("billing_address")
        override val billingAddress: AddressResponse = AddressResponse(),
        @SerializedName("fiscal_code")
        override val fiscalCode: String? = null,
        @SerializedName("company_name")
        override val companyName: String? = null,
        @SerializedName("company")
        override val isCompanyBilling: Boolean = false
) : Invoice
