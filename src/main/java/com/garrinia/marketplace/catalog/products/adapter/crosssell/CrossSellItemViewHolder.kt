/*
 * Holds one cross-sell row. bind stores the entry, sets the name text and loads the picture. The
 * click listener is set once at construction and passes the last bound entry and the holder's
 * adapter position to the callback.
 */
package com.garrinia.marketplace.catalog.products.adapter.crosssell

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornero.vpcore.imageloader.load
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.model.CatalogCrossSell
import kotlin.Lazy

class CrossSellItemViewHolder(itemView: View, private val onItemClicked: (CatalogCrossSell, Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
    lateinit var item: CatalogCrossSell

    /**
     * findViewById runs on first access only, and the view it finds is reused by later binds.
     */
    private val pictureLazy: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.crosssell_catalog_picture) }
    private val nameLazy: Lazy<TextView> = lazy { itemView.findViewById(R.id.crosssell_catalog_name) }

    val pictureView: ImageView by pictureLazy
    val nameView: TextView by nameLazy

    init {
        itemView.setOnClickListener {
            // Relies on bind having run before the click, since item is lateinit.
            onItemClicked(item, adapterPosition)
        }
    }

    fun bind(item: CatalogCrossSell) {
        this.item = item
        nameView.text = item.name
        pictureView.load(item.pictureUrl)
    }
}
