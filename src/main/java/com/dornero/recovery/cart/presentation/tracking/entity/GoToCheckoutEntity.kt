/*
 * Carries the checkout click's product count and recovery label, defaulting to zero and blank.
 */
package com.dornero.recovery.cart.presentation.tracking.entity

data class GoToCheckoutEntity(
    val selectedProductsSize: Int = 0,
    val recoveryType: String = ""
)
