/*
 * Maps the server's checkout metadata object onto the CheckoutMetadata contract, with fiscal-code,
 * company-name and pickup flags.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.features.checkout.abstraction.dto.CheckoutMetadata

/**
 * Absent keys keep these defaults: mandatory and company-name-editable fall back to false, while
 * valid, fiscal-code-editable and pickup-supported fall back to true.
 */
@Keep
data class CheckoutMetadataResponse(

    @SerializedName("is_fiscal_code_mandatory")
    override val isFiscalCodeMandatory: Boolean = false,

    @SerializedName("is_fiscal_code_valid")
    override val isFiscalCodeValid: Boolean = true,

    @SerializedName("is_fiscal_code_editable")
    override val isFiscalCodeEditable: Boolean = true,

    @SerializedName("is_company_name_editable")
    override val isCompanyNameEditable: Boolean = false,

    @SerializedName("is_supported_pickup_site")
    override val isPickUpPointSupported: Boolean = true

) : CheckoutMetadata
