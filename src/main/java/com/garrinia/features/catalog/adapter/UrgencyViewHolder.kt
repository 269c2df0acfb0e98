/*
 * Turns a stock display variation into an urgency banner: bindStockLevel picks a drawable and
 * string resource pair, and bindUrgency applies both to views looked up lazily on first use.
 */
package com.garrinia.features.catalog.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.support.widget.getDrawable
import com.garrinia.utils.ResourceStrings

class UrgencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val urgencyImage: ImageView by lazy { itemView.findViewById(R.id.catalog_products_urgency_img) }
    private val urgencyText: TextView by lazy { itemView.findViewById(R.id.catalog_product_urgency_txt) }

    fun bindStockLevel(stockDisplayVariation: String) {

        // Only "HALF", "FEW" and "LAST" are recognised; any other value gives null.
        val urgency = when (stockDisplayVariation) {
            "HALF" -> Pair(
                R.drawable.img_urgency_01,
                R.string.mobile_sales_catalog_banner_stock_percentage_unavailable_product_1
            )
            "FEW" -> Pair(
                R.drawable.img_urgency_02,
                R.string.mobile_sales_catalog_banner_stock_percentage_unavailable_product_2
            )
            "LAST" -> Pair(
                R.drawable.img_urgency_03,
                R.string.mobile_sales_catalog_banner_stock_percentage_unavailable_product_3
            )
            else -> null
        }

        // On an unrecognised value nothing is set, so a recycled holder keeps the image and text
        // it last showed.
        urgency?.let {
            bindUrgency(it)
        }
    }

    /**
     * The pair's first value is the drawable id and its second the string id, resolved with the
     * item view's context.
     */
    private fun bindUrgency(urgency: Pair<Int, Int>) {
        urgencyImage.setImageDrawable(getDrawable(urgency.first))
        urgencyText.text = ResourceStrings.getStringById(urgency.second, itemView.context)
    }
}
