/*
 * Gson body for creating an invoice: the address nests under billing_address, and the flag is sent
 * as company.
 */
package com.dornero.billing.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class InvoiceRequest(
    @SerializedName("billing_address") val addressInformation: AddressInformationRequest,
    @SerializedName("fiscal_code") val fiscalCode: String,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("company") val isCompanyBilling: Boolean
)
