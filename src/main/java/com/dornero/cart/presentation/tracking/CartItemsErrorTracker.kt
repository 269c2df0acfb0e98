package com.dornero.cart.presentation.tracking

/**
 * The cart page's error events, one per failed action.
 */
interface CartItemsErrorTracker {
    fun trackLessQuantity()
    fun trackDisplay()
    fun trackDelete()
    fun trackEdit()
    fun trackMoreQuantity()
}
