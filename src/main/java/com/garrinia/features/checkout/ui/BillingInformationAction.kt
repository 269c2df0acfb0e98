/*
 * Asks for the billing information to be shown or hidden. Both cases carry the same billing
 * address and editability flags, so a handler can read them from the base type without matching
 * the case.
 */
package com.garrinia.features.checkout.ui

import com.garrinia.features.checkout.ui.model.BillingAddressModel

/**
 * Sealed, so a when over it only needs the two cases below.
 */
sealed class BillingInformationAction {
    abstract val billingAddress: BillingAddressModel
    abstract val isVatCodeEditable: Boolean
    abstract val isCompanyNameEditable: Boolean
    abstract val isCompanyBilling: Boolean

    data class ShowBillingInformation(
        override val billingAddress: BillingAddressModel,
        override val isVatCodeEditable: Boolean,
        override val isCompanyNameEditable: Boolean,
        override val isCompanyBilling: Boolean,
    ) : BillingInformationAction()

    data class HideBillingInformation(
        override val billingAddress: BillingAddressModel,
        override val isVatCodeEditable: Boolean,
        override val isCompanyNameEditable: Boolean,
        override val isCompanyBilling: Boolean,
    ) : BillingInformationAction()
}
