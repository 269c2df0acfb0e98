/*
 * Signals of the product selection flow: loading and idle markers, two shapes of loaded products,
 * selection toggles keyed by product id, a request for return possibilities, and navigation to the
 * return reason step.
 */
package com.dornero.features.returns.returnsrevamp.presentation.productsselection.state

import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductInfoPresentation

internal sealed class ProductSelectionState {
    object Loading : ProductSelectionState()

    object Idle : ProductSelectionState()

    /**
     * This class and the selection classes are plain classes, so they compare by reference, unlike
     * the data classes below.
     */
    class ProductsLoaded(val products: List<RevampProductPresentation>) : ProductSelectionState()

    class RevampProductsLoaded(
        val revampReturnProductInfoList: List<RevampReturnProductInfoPresentation>,
    ) : ProductSelectionState()

    class ProductSelected(val productId: Long) : ProductSelectionState()

    class ProductDeselected(val productId: Long) : ProductSelectionState()

    data class GetReturnPossibilities(
        val returnProductsInfo: List<RevampReturnProductInfoPresentation>,
    ) : ProductSelectionState()

    /**
     * previousReasonId is nullable, so navigation may happen without an earlier reason.
     */
    data class NavigateReturnReason(
        val itemPosition: Int,
        val previousReasonId: Long?,
        val productId: Long,
        val newQuantity: Int,
        val reasonModification: Boolean,
    ) : ProductSelectionState()
}
