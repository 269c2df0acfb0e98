/*
 * Models an address list entry as either an empty placeholder or a full address with selection
 * flags. Only the enriched case carries data, so callers must tell the cases apart before reading
 * any field.
 */
package com.dornero.features.returns.returns.presentation.common.model

import com.garrinia.core.utils.kotlinx.lang.capitalizeFirstLetter

sealed class AddressUiState {

    /**
     * A single shared instance with no fields.
     */
    object Placeholder : AddressUiState()

    /**
     * The checked field is a var and can change in place, yet it still counts in equals and
     * hashCode, so toggling it changes how the instance compares.
     */
    data class EnrichAddressPresentation(
        // address
        val isActive: Boolean,
        val isLastDeliveryAddres: Boolean,
        val isLastInvoiceAddress: Boolean,
        val addressName: String,
        val firstName: String,
        val lastName: String,
        val companyName: String,
        val digiCode: String,
        val floor: Int,
        val addressId: Long,
        val address1: String,
        val address2: String,
        val address3: String,
        val zipCode: String,
        val phoneNumber: String,
        val email: String,
        val city: String,
        // ui
        var checked: Boolean
    ) : AddressUiState() {

        val fullName
            get() = firstName + " " + lastName

        /**
         * Same format as AddressPresentation.fullAddress, built by string concatenation.
         */
        val fullAddress
            get() = zipCode + " " + city.lowercase().capitalizeFirstLetter()

    }

}
