/*
 * Groups recovered cart items with their total savings and unit count as a RecoverableItems.
 */
package com.dornero.recovery.cart.presentation

import com.dornero.orderpipe.abstraction.dto.RecoverableItems

data class RecoveryRecoverableItems(
    override val itemList: List<RecoveryLastCartItem>,
    override val totalSavings: Double,
    override val totalUnits: Int
) : RecoverableItems
