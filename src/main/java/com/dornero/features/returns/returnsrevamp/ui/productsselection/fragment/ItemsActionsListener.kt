package com.dornero.features.returns.returnsrevamp.ui.productsselection.fragment

/**
 * What the products list asks of its screen, for the product (operation) of a row.
 */
interface ItemsActionsListener {
    fun onDefineReturnReason(
        position: Int,
        operationId: Long,
        quantity: Int,
        returnReasonId: Long?,
        showRadioButton: Boolean = false
    )

    fun onQuantityChanged(operationId: Long, quantity: Int)

    fun onItemRemoved(operationId: Long)

    fun onItemSelected(operationId: Long)

    fun onReturnReasonCleared(operationId: Long)

    fun onCommentChanged(operationId: Long, message: String)
}
