/*
 * Builds the order screen model from a domain Order2. Each item becomes a product presentation
 * through ProductMapper, and the list is ordered by returnInProcess. The last return demand date
 * is turned into day/month/year text. The operation name is fixed per mapper instance and becomes
 * the name of every order it maps.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.Order2
import com.dornero.features.returns.returns.presentation.common.model.OrderPresentation
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation
import com.garrinia.core.utils.DateUtils2

class OrderMapper(
    private val productMapper: ProductMapper,
    private val operationName: String
) {

    /**
     * Sorting happens after mapping, on the presentation's returnInProcess value. sortedWith is
     * stable, so products with equal values keep their order from order.items.
     */
    fun toProductPresentations(order: Order2): List<ProductItemPresentation.ProductPresentation> =
        order.items.map {
            productMapper.toPresentation(it)
        }.sortedWith(ProductPriorityComparator()).toMutableList()

    fun toPresentation(
        order: Order2,
        hasDeclaration: Boolean,
        isEligibleToReturn: Boolean
    ): OrderPresentation = OrderPresentation(
        id = order.id,
        hasAlreadyAReturnDemand = order.hasAlreadyAReturnDemand,
        items = toProductPresentations(order),
        name = operationName,
        hasDeclaration = hasDeclaration,
        lastReturnDemandDate = order.lastReturnDemandDate?.let {
            // Reached only when the date is non-null. hasLastReturnDemand below comes from the
            // same null check, so the flag is true exactly when this text is present.
            DateUtils2.formatWithPattern(
                it,
                RETURN_DATE_FORMAT
            )
        },
        hasLastReturnDemand = order.lastReturnDemandDate != null,
        isEligibleToReturn = isEligibleToReturn
    )

    /**
     * Sorts returnInProcess products first, then other products.
     */
    class ProductPriorityComparator : Comparator<ProductItemPresentation.ProductPresentation> {
        // Passing product2 before product1 reverses compareValues' natural order. For Boolean
        // flags true sorts before false, so flags [false, true, false] end up as [true, false,
        // false].
        override fun compare(
            product1: ProductItemPresentation.ProductPresentation,
            product2: ProductItemPresentation.ProductPresentation
        ): Int {
            return compareValues(
                product2.returnInProcess,
                product1.returnInProcess
            )
        }
    }

    companion object {
        /**
         * Pattern applied to lastReturnDemandDate: day and month zero-padded to two digits, then a
         * four-digit year, separated by slashes.
         */
        private const val RETURN_DATE_FORMAT = "dd/MM/yyyy"
    }
}
