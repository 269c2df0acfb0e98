/*
 * Shows a fixed list of cross-sell products in a RecyclerView. Each row has an image, a formatted
 * price and an optional retail price, and reports clicks back through the optional callback. The
 * list is set once in the constructor, so replacing products means building a new adapter.
 */
package com.dornero.flashsales.productdetails.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.core.util.PriceFormatter
import com.dornero.flashsales.productdetails.databinding.ItemProductCrossSellBinding
import com.dornero.flashsales.productdetails.domain.entity.Product
import com.dornero.vpcore.imageloader.load
import com.garrinia.core.utils.kotlinx.android.view.show

/**
 * A null onItemClick leaves rows clickable, but a click does nothing.
 */
internal class CrossSellAdapter(
    private val products: List<Product>,
    private val onItemClick: ((Product) -> Unit)?
) : RecyclerView.Adapter<CrossSellAdapter.CrossSellViewHolder>() {

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: CrossSellViewHolder, position: Int) {
        holder.bind(products[position], onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrossSellViewHolder {
        val view = LayoutInflater.from(parent.context)
            .let { inflater -> ItemProductCrossSellBinding.inflate(inflater, parent, false) }
        return CrossSellViewHolder(view)
    }

    internal class CrossSellViewHolder(private val binding: ItemProductCrossSellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Product, onItemClick: ((Product) -> Unit)?) {
            // The listener is set again on every bind, so a recycled row always reports the
            // product it now shows.
            itemView.setOnClickListener { onItemClick?.invoke(item) }

            binding.run {
                crossSellImage.load(item.mediaUrl)
                // The price and the optional retail price both take their currency symbol from the
                // item's pricing currency, so both render in the same currency.
                crossSellPrice.text = item.pricing.run {
                    PriceFormatter.formatPrice(
                        price = price.value,
                        suffix = price.postfix,
                        currencySymbol = currency.symbol
                    )
                }

                // Both branches are needed because rows are recycled. Without the GONE branch, a
                // row that once showed a retail price would keep showing it for a product that has
                // none.
                item.pricing.retailPrice?.run {
                    crossSellRetailPrice.show()
                    crossSellRetailPrice.text = PriceFormatter.formatPrice(
                        price = value,
                        suffix = postfix,
                        currencySymbol = item.pricing.currency.symbol
                    )
                } ?: run {
                    crossSellRetailPrice.visibility = View.GONE
                }
            }
        }
    }
}
