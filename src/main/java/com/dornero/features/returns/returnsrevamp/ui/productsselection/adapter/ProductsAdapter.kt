/*
 * Shows the product-selection rows, with ProductDiffCallback deciding which rows changed. Each
 * bind builds a new ProductItemListener that turns row events into ItemsActionsListener calls
 * carrying the product id captured at bind time. Recycled holders are unbound, which ends their
 * comment subscription.
 */
package com.dornero.features.returns.returnsrevamp.ui.productsselection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dornero.features.returns.returns.ui.databinding.ProductsSelectionItemBinding
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.model.ProductSelectionItem
import com.dornero.features.returns.returnsrevamp.ui.productsselection.fragment.ItemsActionsListener

internal class ProductsAdapter(
    private val itemsActions: ItemsActionsListener
) : ListAdapter<ProductSelectionItem, ProductViewHolder>(ProductDiffCallback()) {

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        val listener = object : ProductItemListener {
            override fun onQuantityDropdownOpened() {
                // Opening the dropdown reports the item as selected, and closing it reports the
                // item as removed.
                itemsActions.onItemSelected(item.product.id)
            }

            override fun onQuantityDropdownClosed() {
                itemsActions.onItemRemoved(item.product.id)
            }

            override fun onReturnReasonDelete() {
                itemsActions.onReturnReasonCleared(item.product.id)
            }

            override fun onReasonSelected(message: String) {
                itemsActions.onCommentChanged(item.product.id, message)
            }

            override fun onDefineReturnReason() {
                // The position is read from the holder when the event fires, not from the
                // bind-time position, which may be out of date after list changes.
                itemsActions.onDefineReturnReason(
                    position = holder.adapterPosition,
                    operationId = item.product.id,
                    quantity = item.product.quantityEligibleToReturn,
                    returnReasonId = item.product.revampReturnProductDetails?.id
                )
            }

            // The dropdown label is parsed here, so "2" becomes 2.
            override fun onSizeSelected(newQuantity: String) {
                itemsActions.onQuantityChanged(
                    operationId = item.product.id,
                    quantity = parseQuantity(newQuantity)
                )
            }

            // Unlike onDefineReturnReason, this sends the quantity currently shown in the dropdown
            // and asks for the radio buttons to be shown.
            override fun onSelectionChanged() {
                itemsActions.onDefineReturnReason(
                    position = holder.adapterPosition,
                    operationId = item.product.id,
                    quantity = parseQuantity(holder.getDropdownText()),
                    returnReasonId = item.product.revampReturnProductDetails?.id,
                    showRadioButton = true
                )
            }
        }
        holder.bind(item, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding =
            ProductsSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    override fun onViewRecycled(holder: ProductViewHolder) {
        // Unbinding first disposes the row's comment subscription and clears its listener before
        // the holder is reused.
        holder.unbind()
        super.onViewRecycled(holder)
    }

    /**
     * For example, "3" gives 3, while an empty or non-numeric label gives 0.
     */
    private fun parseQuantity(value: String): Int = value.toIntOrNull() ?: 0
}
