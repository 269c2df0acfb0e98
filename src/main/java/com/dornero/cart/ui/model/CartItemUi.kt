/*
 * Pairs a cart element with the cart's edit-mode flag for display.
 */
package com.dornero.cart.ui.model

import com.dornero.orderpipe.abstraction.dto.CartElement

data class CartItemUi(val data: CartElement, val isCartInEditMode: Boolean)
