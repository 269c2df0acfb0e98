/*
 * Fills one recycler row with a product family's picture, price and retail price, and forwards row
 * clicks to the adapter's listener. The three views are looked up once per holder. bind writes
 * each view and then sets the click handler. The price rules object is consulted for the price and
 * is called last on the retail price view.
 */
package com.garrinia.features.product.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.atom.textview.price.KawaUiPrice
import com.dornero.kawaui.atom.textview.retail.KawaUiRetailPrice
import com.garrinia.R
import com.garrinia.utils.PriceDisplayHelper
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.media.loadImage
import com.garrinia.ws.model.ProductFamily

class OtherProductViewHolder(
        itemView: View,
        private val listener: OtherProductsAdapter.OtherProductsListener,
        private val boomDisplayRules: PriceDisplayHelper
) : RecyclerView.ViewHolder(itemView) {

    private val productImage: ImageView = itemView.findViewById(R.id.other_product_img)
    private val price: KawaUiPrice = itemView.findViewById(R.id.other_product_price)
    private val retailPrice: KawaUiRetailPrice = itemView.findViewById(R.id.other_product_retail_price)

    fun bind(productFamily: ProductFamily) {
        bindImage(productFamily)
        bindPrice(productFamily)
        bindRetailPrice(productFamily)
        // adapterPosition is read when the row is clicked, not when it is bound.
        itemView.setOnClickListener { listener.onItemClick(productFamily, adapterPosition) }
    }

    fun bindImage(family: ProductFamily) {
        var image = family.mainPictureUrl
        if (family.pictures?.isNotEmpty() == true) {
            // The main picture wins; the first picture's medium URL is used only when the main one
            // is null or empty.
            if (family.mainPictureUrl.isNullOrEmpty()) {
                image = family.pictures[0].mediumUrl
            }
        }
        productImage.loadImage(image)
    }

    fun bindPrice(family: ProductFamily) {
        price.text = if (family.price > 0 || boomDisplayRules.isPriceHidden()) {
            PriceFormatUtils.formatPriceFormat2(family.price.toDouble(), itemView.context)
        } else {
            ""
        }
    }

    fun bindRetailPrice(family: ProductFamily) {
        val retailPrice = family.retailPrice

        // A price of 20 with a retail price of 30 shows 30; a retail price of 20 or 0 shows
        // nothing.
        this.retailPrice.text = if (retailPrice > 0 && retailPrice > family.price) {
            PriceFormatUtils.formatPriceFormat2(retailPrice.toDouble(), itemView.context)
        } else {
            ""
        }

        // This runs after the text is set, so any change it makes to the view takes precedence.
        boomDisplayRules.updateRetailPrice(family.price, retailPrice, this.retailPrice)
    }
}
