/*
 * Checkout price summary: a required total amount and an optional total saving, both as
 * AmountModel.
 */
package com.garrinia.features.checkout.ui.model

import com.garrinia.features.checkout.abstraction.dto.CheckoutPrice

data class CheckoutPriceModel(override val totalSaving: AmountModel?, override val totalAmount: AmountModel) :
    CheckoutPrice
