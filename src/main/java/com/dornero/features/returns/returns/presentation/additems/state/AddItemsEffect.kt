/*
 * Closed set of one-off outcomes for the add-items flow; ReturnReason repeats DefineReturnReason's
 * product id and quantity.
 */
package com.dornero.features.returns.returns.presentation.additems.state

sealed class AddItemsEffect {
    object Reset : AddItemsEffect()
    data class ReturnReason(val productId: Long, val newQuantity: Int) : AddItemsEffect()
    object Cancelled : AddItemsEffect()
    object Confirmed : AddItemsEffect()
}
