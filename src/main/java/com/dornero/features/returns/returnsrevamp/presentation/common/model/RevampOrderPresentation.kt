/*
 * Models an order for the return flow; its checked items and their price total are recomputed from
 * items on each read.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model

data class RevampOrderPresentation(
    val id: Long,
    val hasAlreadyAReturnDemand: Boolean,
    val items: List<RevampProductPresentation>,
    val name: String,
    val hasDeclaration: Boolean? = null,
    val lastReturnDemandDate: String?,
    val hasLastReturnDemand: Boolean? = null,
    val isEligibleToReturn: Boolean? = null
) {
    val checkedItems: List<RevampProductPresentation>
        get() = items.filter { it.productChecked }
    val checkedItemsTotalPrice: Float
        get() {
            var totalPrice = 0F
            // Adds each checked item's effectivePrice, so return quantity 2 at price 5 adds 10;
            // with no checked items the total is 0.
            checkedItems.forEach { product -> totalPrice += product.effectivePrice }
            return totalPrice
        }
}
