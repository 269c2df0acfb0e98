/*
 * Shows the products of a return in a RecyclerView, choosing a row layout per item and diffing
 * updates with ItemDiffCallback. Products not yet being returned get an editable quantity spinner
 * whose choices go to ItemsActionsListener. Products already in process get a disabled spinner
 * showing the returned quantity, and empty or unknown items get a plain header row.
 * getItemViewType picks the type, onCreateViewHolder maps it to a holder class, and
 * onBindViewHolder binds only the two product holders.
 */
package com.dornero.features.returns.returns.ui.additems.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.additems.fragment.ItemsActionsListener
import com.dornero.features.returns.returns.ui.common.viewholder.CommonViewHolder
import com.dornero.vpcore.imageloader.load
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.setOnUserItemSelectedCallback
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.cart.SelectableSpinner
import com.garrinia.ui.widget.VPImageView

internal class ItemsAdapter(private val itemsActions: ItemsActionsListener) :
    ListAdapter<ProductItemPresentation, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * These are the row kinds. EMPTY and UNKNOWN both reach the header layout through the else
     * branch of onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_TO_PROCESS = 1
        private const val VIEW_TYPE_IN_PROCESS = 2
        private const val VIEW_TYPE_UNKNOWN = 3
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ProductItemPresentation.EmptyProductItemPresentation -> VIEW_TYPE_EMPTY
            is ProductItemPresentation.ProductPresentation -> {
                // returnInProcess decides whether a product gets the read-only row or the editable
                // row.
                if (item.returnInProcess) VIEW_TYPE_IN_PROCESS
                else VIEW_TYPE_TO_PROCESS
            }
            is ProductItemPresentation.UnknownProductItemPresentation -> VIEW_TYPE_UNKNOWN
        }
    }

    /**
     * Empty and unknown rows bind nothing. Listeners are set again on every bind, so each lambda
     * captures the item at this position and not the one a recycled holder showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ProductItemPresentation.ProductPresentation -> when (holder) {
                is InProcessViewHolder -> holder.bind(item)
                is ToProcessViewHolder -> {
                    holder.bind(item)
                    // Choosing 0 on the spinner removes the item, and any other value, for example
                    // 2, is reported as the new quantity for item.id.
                    holder.setOnQuantitySelected { quantity ->
                        if (quantity == 0) itemsActions.onItemRemoved(item.id)
                        else itemsActions.onItemQuantityChanged(item.id, quantity)
                    }
                    // Tapping the modifier text reports again the quantity already stored in
                    // returnProductDetails. Nothing happens when there are no details.
                    holder.setOnModifierReturn {
                        item.returnProductDetails?.let {
                            itemsActions.onItemQuantityChanged(item.id, it.quantity)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TO_PROCESS -> ToProcessViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_add_item_to_process_row, parent, false)
            )
            VIEW_TYPE_IN_PROCESS -> InProcessViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_add_item_in_process_row, parent, false)
            )
            else -> CommonViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_add_item_header, parent, false)
            )
        }
    }

    class ToProcessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val description: TextView = itemView.findViewById(R.id.description)
        private val productImage: VPImageView = itemView.findViewById(R.id.productImage)
        private val quantitySpinner: SelectableSpinner = itemView.findViewById(R.id.quantitySpinner)
        private val returnReason: TextView = itemView.findViewById(R.id.returnReason)
        private val modifierText: TextView = itemView.findViewById(R.id.modifierText)

        /**
         * Spinner choices run from 0 to quantityEligibleToReturn, so each value sits at the
         * position equal to itself: an eligible quantity of 3 gives [0, 1, 2, 3], and a stored
         * quantity of 2 selects position 2. Without return details the row shows 0 and hides both
         * the reason and the modifier text.
         */
        fun bind(item: ProductItemPresentation.ProductPresentation) {
            loadImage(item.thumbnailUrl)
            description.text = item.fullName
            val adapter = createQuantityAdapter(item.quantityEligibleToReturn)
            quantitySpinner.adapter = adapter
            with(item.returnProductDetails) {
                if (this == null) {
                    quantitySpinner.setSelection(0)
                    returnReason.hide()
                    modifierText.hide()
                } else {
                    returnReason.show()
                    modifierText.show()
                    returnReason.text = reasonDescription
                    quantitySpinner.setSelection(adapter.getPosition(quantity))
                }
            }
        }

        private fun createQuantityAdapter(quantity: Int): ArrayAdapter<Int> {
            return ArrayAdapter(
                itemView.context,
                android.R.layout.simple_list_item_1,
                (0..quantity).toList()
            )
        }

        private fun loadImage(imageUrl: String) {
            productImage.load(imageUrl)
        }

        /**
         * The selected position is looked up in the current adapter and the item is cast to Int?.
         * A null item is ignored.
         */
        fun setOnQuantitySelected(onQuantitySelected: (Int) -> Unit) {
            quantitySpinner.setOnUserItemSelectedCallback {
                (quantitySpinner.adapter.getItem(it) as Int?)?.let { quantity -> onQuantitySelected(quantity) }
            }
        }

        fun setOnModifierReturn(onModifierReturn: () -> Unit) {
            modifierText.setOnClickListener { onModifierReturn() }
        }
    }

    class InProcessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var quantityList: List<Int>
        private val description: TextView = itemView.findViewById(R.id.description)
        private val productImage: VPImageView = itemView.findViewById(R.id.productImage)
        private val quantitySpinner: SelectableSpinner = itemView.findViewById(R.id.quantitySpinner)

        /**
         * This row is read-only. Choices run from 0 to item.quantity, the returned quantity is
         * selected (0 when there are no details), and the spinner is disabled so the value cannot
         * be changed.
         */
        fun bind(item: ProductItemPresentation.ProductPresentation) {
            loadImage(item.thumbnailUrl)
            description.text = item.fullName
            val adapter = createQuantityAdapter(item.quantity)
            quantitySpinner.adapter = adapter
            quantitySpinner.setSelection(adapter.getPosition(item.returnProductDetails?.quantity ?: 0))
            quantitySpinner.isEnabled = false
        }

        private fun createQuantityAdapter(quantity: Int): ArrayAdapter<Int> {
            quantityList = (0..quantity).toList()
            return ArrayAdapter(
                itemView.context,
                android.R.layout.simple_list_item_1,
                quantityList
            )
        }

        private fun loadImage(imageUrl: String) {
            productImage.load(imageUrl)
        }
    }
}
