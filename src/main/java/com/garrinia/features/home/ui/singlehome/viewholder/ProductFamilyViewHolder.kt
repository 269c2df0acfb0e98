/*
 * Finds its three views once, when the holder is built, and fills them on each bind, so a recycled
 * holder only rewrites its picture and texts.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.ui.R
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.media.loadImage
import com.garrinia.ws.model.ProductFamily

/**
 * One product family of a special home's top products: its picture, title and price. Written from
 * its caller (ProductFamilyAdapter).
 */
class ProductFamilyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val pictureView: ImageView = view.findViewById(R.id.specialevent_productfamily_picture)
    private val titleView: TextView = view.findViewById(R.id.specialevent_productfamily_title)
    private val priceView: TextView = view.findViewById(R.id.specialevent_productfamily_price)

    fun bind(productFamily: ProductFamily) {
        // A null picture URL reaches loadImage as an empty string, never as null.
        pictureView.loadImage(productFamily.mainPictureUrl.orEmpty())
        titleView.text = productFamily.title
        // The price is converted to a Double and formatted with the item view's context.
        priceView.text = PriceFormatUtils.formatPriceSmart(productFamily.price.toDouble(), itemView.context)
    }
}
