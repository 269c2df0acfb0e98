/*
 * Cart products that can be recovered, with their unit count and total savings.
 */
package com.dornero.orderpipe.abstraction.dto

interface RecoverableItems {
    val totalUnits: Int

    val totalSavings: Double

    val itemList: List<CartProduct>
}
