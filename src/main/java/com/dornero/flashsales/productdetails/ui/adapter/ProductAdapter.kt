/*
 * Shows a list of other products as tappable cards in a RecyclerView. onBindViewHolder passes the
 * product at that position and the adapter's onProductClick to ProductViewHolder.bindProduct. That
 * method loads the image and formats the price. It shows a retail price only when the product has
 * one.
 */
package com.dornero.flashsales.productdetails.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.core.entity.formatPrice
import com.dornero.flashsales.productdetails.databinding.ItemProductSimilarBinding
import com.dornero.flashsales.productdetails.presentation.OtherProduct
import com.dornero.vpcore.imageloader.load
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

class ProductAdapter(
    private val products: List<OtherProduct>,
    private val onProductClick: (OtherProduct) -> Unit
) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ItemProductSimilarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindProduct(products[position], onProductClick)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    class ProductViewHolder(private val binding: ItemProductSimilarBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * onProductClick is typed nullable, so a null callback leaves the row clickable but doing
         * nothing. The adapter itself always passes its non-null one.
         */
        fun bindProduct(product: OtherProduct, onProductClick: ((OtherProduct) -> Unit)?) {
            itemView.setOnClickListener {
                onProductClick?.invoke(product)
            }

            binding.otherProductImage.load(product.mediaUrl)
            binding.otherProductPrice.text = product.pricing.formatPrice()
            // Both branches set visibility. A recycled row that showed a retail price for one
            // product therefore hides it again for a product whose retailPrice is null.
            when (val retailPrice = product.retailPrice) {
                null -> binding.otherProductRetailPrice.hide()
                else -> {
                    binding.otherProductRetailPrice.show()
                    binding.otherProductRetailPrice.text = retailPrice
                }
            }
        }
    }
}
