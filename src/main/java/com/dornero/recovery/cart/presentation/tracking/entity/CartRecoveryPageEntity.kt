/*
 * Holds one recovery page snapshot for tracking, where every field defaults to zero, empty or
 * blank.
 */
package com.dornero.recovery.cart.presentation.tracking.entity

data class CartRecoveryPageEntity(
    val totalUnits: Int = 0,
    val products: List<String> = emptyList(),
    val productIds: List<String> = emptyList(),
    val productFamilyIds: List<Int> = emptyList(),
    val campaignCodes: List<String> = emptyList(),
    val recoveryType: String = ""
)
