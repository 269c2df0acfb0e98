/*
 * Holds a cart's elements, optional shipping fees and its totals, savings, subtotal and MSRP as
 * plain amounts.
 */
package com.dornero.confirmation.ui.model

import com.dornero.orderpipe.abstraction.dto.CartElement
import com.dornero.orderpipe.common.model.ShippingFeeItem

data class CartModel(
    val cartItems:  List<CartElement>,
    val shippingFees: List<ShippingFeeItem>?,
    val totalSavings: Double,
    val totalAmount: Double,
    val totalAmountDiscount: Double,
    val subtotal: Double,
    val totalMsrp: Double
)
