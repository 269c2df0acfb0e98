package com.dornero.features.returns.returnsrevamp.ui.productsselection.adapter

/**
 * What a product row reports: its quantity dropdown opened or closed, a quantity picked, the
 * return reason to define, change or delete, and the comment typed.
 */
interface ProductItemListener {
    fun onQuantityDropdownOpened()

    fun onQuantityDropdownClosed()

    fun onReturnReasonDelete()

    fun onReasonSelected(message: String)

    fun onDefineReturnReason()

    fun onSizeSelected(newQuantity: String)

    fun onSelectionChanged()
}
