/*
 * Supplies rows to a RecyclerView from a list diffed by CartItemDiffCallback. A tap flips the
 * isSelected flag on the stored item itself, redraws every row, and then passes that item to
 * onItemClickListener.
 */
package com.dornero.recovery.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dornero.recovery.cart.presentation.RecoveryLastCartItem
import com.dornero.recovery_cart.databinding.ItemCartRecoveryBinding

/**
 * List adapter of cart items
 *
 */
class CartRecoveryAdapter() : ListAdapter<RecoveryLastCartItem, CartItemViewHolder>(CartItemDiffCallback()) {

    /**
     * The default does nothing, so taps only toggle selection until a caller sets this.
     */
    var onItemClickListener: (RecoveryLastCartItem) -> Unit = {}

    override fun onBindViewHolder(holderRecovery: CartItemViewHolder, position: Int) = with(holderRecovery) {

        val item = getItem(position)

        bind(item, position) { position ->
            toggleItemAt(position)
            onItemClickListener(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int) =
        CartItemViewHolder(
            ItemCartRecoveryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    private fun toggleItemAt(position: Int) {
        getItem(position).apply { isSelected = !isSelected }
        // The whole list is rebound, so each visible row shows the new selection state.
        notifyDataSetChanged()
    }
}
