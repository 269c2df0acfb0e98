package com.dornero.flashsales.core.entity

import com.dornero.legacycart.abstraction.CartOperationResult

/**
 * The legacy cart's answer to adding a flash-sales product.
 */
data class Cart(val result: CartOperationResult)
