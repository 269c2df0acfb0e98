/*
 * Shows a return preview in a RecyclerView as a header with the order name, order id and a
 * return-documents button, then one read-only row per product, then an empty footer. The row kind
 * comes from the ProductItemPresentation subtype at each position. getItemViewType maps that
 * subtype to an ItemType value, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder back using the same subtype. updateItems must run before the
 * RecyclerView queries the adapter, because both backing fields are lateinit and reading them
 * earlier throws.
 */
package com.dornero.features.returns.returns.ui.returnpreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.presentation.common.model.OrderPresentation
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation.EmptyProductItemPresentation
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation.ProductPresentation
import com.dornero.features.returns.returns.presentation.common.model.ProductItemPresentation.UnknownProductItemPresentation
import com.dornero.features.returns.returns.ui.R
import com.garrinia.features.cart.SelectableSpinner
import com.garrinia.ui.widget.VPImageView
import com.dornero.vpcore.imageloader.load

internal class ReturnPreviewAdapter(
    private val onClickReturnDocuments: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items in display order, replaced as a whole by each updateItems call.
     */
    private lateinit var previewProductItems: List<ProductItemPresentation>
    /**
     * Only the header row reads this, so every bind of the header shows the same order.
     */
    private lateinit var orderPresentation: OrderPresentation

    override fun getItemCount(): Int = previewProductItems.size

    /**
     * The when has no else branch, so it compiles only because these three subtypes cover every
     * ProductItemPresentation. Each returned value must match a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (previewProductItems[position]) {
            is EmptyProductItemPresentation -> ItemType.HEADER.compatValue
            is ProductPresentation -> ItemType.ITEM.compatValue
            is UnknownProductItemPresentation -> ItemType.FOOTER.compatValue
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on onCreateViewHolder having built the holder for this same subtype. A
        // mismatch between the two mappings throws ClassCastException here.
        when (val productItem = previewProductItems[position]) {
            is ProductPresentation -> (holder as ReturnPreviewViewHolder).bindProduct(productItem)
            is EmptyProductItemPresentation -> (holder as HeaderViewHolder).bindHeader(orderPresentation)
            is UnknownProductItemPresentation -> holder as FooterViewHolder // Nothing to bind, the footer is a dummy item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // A view type of 1 (HEADER) inflates the header layout.
            ItemType.HEADER.compatValue -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_return_preview_header,
                    parent,
                    false
                )
            )
            // A view type of 2 (ITEM) inflates a product row. Any other value, including 3
            // (FOOTER), falls to the footer branch.
            ItemType.ITEM.compatValue -> ReturnPreviewViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_item_preview_product_row,
                    parent,
                    false
                )
            )
            else -> FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_return_preview_footer,
                    parent,
                    false
                )
            )
        }

    /**
     * The order is stored before the items so the header sees it on the rebind.
     * notifyDataSetChanged then redraws every row with no diffing.
     */
    fun updateItems(itemsUpdated: List<ProductItemPresentation>, orderPresentation: OrderPresentation) {
        this.orderPresentation = orderPresentation
        this.previewProductItems = itemsUpdated
        notifyDataSetChanged()
    }

    companion object {
        /**
         * These ints are the RecyclerView view types, so they must stay distinct.
         */
        private enum class ItemType(val compatValue: Int) {
            HEADER(1),
            ITEM(2),
            FOOTER(3)
        }
    }

    /**
     * ReturnPreviewHeader ViewHolder class.
     */
    private inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val operationNameText: TextView = itemView.findViewById(R.id.operationNameText)
        private val orderIdText: TextView = itemView.findViewById(R.id.orderIdText)
        private val returnDocumentsButton: Button = itemView.findViewById(R.id.returnDocumentsButton)

        fun bindHeader(orderPresentation: OrderPresentation) {
            operationNameText.text = orderPresentation.name
            orderIdText.text = orderPresentation.id.toString()

            // The listener is set again on each bind, replacing the one a recycled header held.
            returnDocumentsButton.setOnClickListener {
                onClickReturnDocuments()
            }
        }
    }

    /**
     * ReturnPreviewItem ViewHolder class.
     */
    private inner class ReturnPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val productImage: VPImageView = itemView.findViewById(R.id.productImage)
        private val descriptionText: TextView = itemView.findViewById(R.id.description)
        private val returnReasonText: TextView = itemView.findViewById(R.id.returnReason)
        private val quantitySpinner: SelectableSpinner = itemView.findViewById(R.id.quantitySpinner)
        private lateinit var listQuantity: List<Int>

        /**
         * For a returned quantity of 3 the spinner lists [0, 1, 2, 3] and selects position 3. With
         * no returnProductDetails the list is [0], no selection is made and the reason text is not
         * set.
         */
        fun bindProduct(product: ProductPresentation) {
            loadProductImage(product.thumbnailUrl)
            descriptionText.text = product.fullName

            val defaultQuantity = product.returnProductDetails?.quantity ?: 0
            val quantityAdapter = createQuantityAdapter(defaultQuantity)

            quantitySpinner.adapter = quantityAdapter
            product.returnProductDetails?.let {
                quantitySpinner.setSelection(quantityAdapter.getPosition(defaultQuantity))

                val reason = it.reasonDescription
                returnReasonText.text = reason
            }
            // The spinner is disabled on every bind, so it only displays the quantity.
            quantitySpinner.isEnabled = false
        }

        private fun createQuantityAdapter(quantity: Int): ArrayAdapter<Int> {
            // A negative quantity gives an empty range, so the spinner would have no entries.
            listQuantity = (0..quantity).toList()
            return ArrayAdapter(
                itemView.context,
                android.R.layout.simple_list_item_1,
                listQuantity
            )
        }

        private fun loadProductImage(url: String) {
            productImage.load(url)
        }
    }

    /**
     * The footer has no data, so this holder only carries the inflated view.
     */
    private inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
