/*
 * Picks which address the checkout shows from the cart nature: the delivery address when the
 * nature requires shipping, otherwise the billing address. The view model calls it for each Loaded
 * state.
 */
package com.garrinia.features.checkout.presentation

import com.dornero.orderpipe.common.ext.isShippingAddressRequired
import com.garrinia.features.checkout.ui.CheckoutAddressAction
import com.garrinia.features.checkout.ui.CheckoutSuccessViewData

class CheckoutStateMapper {

    fun mapSuccessState(successStateData: CheckoutSuccessViewData): CheckoutAddressAction {
        return if (successStateData.cart.cartNature.isShippingAddressRequired()) {
            CheckoutAddressAction.ShowDeliveryAddress(successStateData.addressModel)
        } else {
            CheckoutAddressAction.ShowBillingAddress(successStateData.billingAddress)
        }
    }
}
