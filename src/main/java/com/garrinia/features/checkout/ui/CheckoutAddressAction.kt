/*
 * Picks whether the delivery or the billing address is shown; the cases share no base property, so
 * handlers must match the case.
 */
package com.garrinia.features.checkout.ui

import com.garrinia.features.checkout.abstraction.dto.ShippingAddressInfo
import com.garrinia.features.checkout.ui.model.BillingAddressModel

sealed class CheckoutAddressAction {
    data class ShowDeliveryAddress(
        val shippingAddressInfo: ShippingAddressInfo,
    ) : CheckoutAddressAction()

    data class ShowBillingAddress(
        val billingAddress: BillingAddressModel,
    ) : CheckoutAddressAction()
}
