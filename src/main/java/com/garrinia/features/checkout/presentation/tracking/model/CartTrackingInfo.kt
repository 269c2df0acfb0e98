/*
 * Carries a flat snapshot of cart figures for tracking. Every field defaults to an empty, zero or
 * false value, so a bare instance is valid.
 */
package com.garrinia.features.checkout.presentation.tracking.model

data class CartTrackingInfo(
    val id : String = "",
    val operationCodeQuantities: Int = 0,
    val operationCodes: List<String> = listOf(),
    val totalItems: Int = 0,
    val subtotalBase: Double = 0.0,
    val subtotal : Double = 0.0,
    val itemNames : List<String> = listOf(),
    val productIds: List<String> = listOf(),
    val productFamilyIds: List<Int> = listOf(),
    val expirationDate : Long = 0,
    val isMultiSale : Boolean = false,
    val cartNature : String = ""
)
