/*
 * Snapshot of a cart for the checkout screen: its nature, payment parameter, items, countdown and
 * shipping fees, with totals held as plain Doubles.
 */
package com.garrinia.features.checkout.ui.model

import com.dornero.orderpipe.abstraction.dto.CartElement
import com.dornero.orderpipe.abstraction.dto.CartNature
import com.dornero.orderpipe.common.model.PaymentParameter
import com.dornero.orderpipe.common.model.ShippingFeeItem

data class CartModel (
    val expirationCountDown: Long,
    val cartNature: CartNature,
    val payment: PaymentParameter,
    val cartItems: List<CartElement>,
    val cartItemsSize: Int,
    val shippingFees: MutableList<ShippingFeeItem>?,
    val totalSavings: Double?,
    val totalAmountDiscount: Double,
    val totalAmount: Double,
    val subtotal: Double,
    val totalMsrp: Double?
)
