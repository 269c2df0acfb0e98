package com.dornero.features.returns.returns.presentation.common.model

/**
 * lastReturnDemandDate is nullable and kept as an unparsed string, separate from the
 * hasLastReturnDemand flag.
 */
data class OrderPresentation(
    val id: Long,
    val hasAlreadyAReturnDemand: Boolean,
    val items: List<ProductItemPresentation.ProductPresentation>,
    val name: String,
    val hasDeclaration: Boolean,
    val lastReturnDemandDate: String?,
    val hasLastReturnDemand: Boolean,
    val isEligibleToReturn: Boolean
) {
    /** Products of the order that can still be returned (not already in a return). */
    val returnableProductCount: Int get() = items.count { !it.returnInProcess && it.quantityEligibleToReturn > 0 }
}
