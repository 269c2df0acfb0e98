/*
 * Builds the order shown in the return flow from a domain RevampOrder, mapping each product
 * through ReturnProductMapper and formatting the last return demand date.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.Product2
import com.dornero.features.returns.returnsrevamp.domain.model.RevampOrder
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampOrderPresentation
import com.garrinia.core.utils.DateUtils

internal class ReturnOrderMapper(
    private val revampProductMapper: ReturnProductMapper,
    private val operationName: String
) {
    /**
     * Products with zero eligible quantity are dropped after mapping, in their original order. An
     * order whose products are all ineligible yields an empty item list.
     */
    private fun List<Product2>.toProductPresentations() =
        map(revampProductMapper::toProductPresentation).filter { it.quantityEligibleToReturn > 0 }.toList()

    /**
     * hasLastReturnDemand is true exactly when the date exists. name is the operationName given to
     * the constructor, the same for every order this instance maps.
     */
    fun toPresentation(revampOrder: RevampOrder) : RevampOrderPresentation =
        RevampOrderPresentation(
            id = revampOrder.id,
            hasAlreadyAReturnDemand = revampOrder.hasAlreadyAReturnDemand,
            items = revampOrder.products.toProductPresentations(),
            lastReturnDemandDate = revampOrder.lastReturnDemandDate?.let { DateUtils.formatWithPattern(it, PATTERN) },
            hasLastReturnDemand = revampOrder.lastReturnDemandDate != null,
            name = operationName
        )

    companion object {
        // Day, month and four-digit year, separated by slashes.
        private const val PATTERN = "dd/MM/yyyy"
    }
}
