/*
 * Shows one subcategory row with its name and photo, and reports taps through the listener given
 * at construction.
 */
package com.garrinia.marketplace.home.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornero.vpcore.imageloader.load
import com.garrinia.marketplace.R
import com.garrinia.marketplace.home.model.SubcategoryListItem
import com.garrinia.ui.widget.VPImageView

internal class SubcategoryViewHolder(view: View, listener: CategoriesAdapterListener) : RecyclerView.ViewHolder(view) {

    var item: SubcategoryListItem? = null
        private set
    private val titleView: TextView = view.findViewById(R.id.subcategory_title)
    private val photoView: VPImageView = view.findViewById(R.id.subcategory_photo)

    init {
        // The listener is set once and reads item at tap time, so it reports whichever subcategory
        // is currently bound, or null before the first bind.
        view.setOnClickListener { listener.onSubcategoryClicked(item?.subcategory) }
    }

    fun bind(item: SubcategoryListItem) {
        this.item = item

        titleView.text = item.subcategory.name
        val imageUrl = this.item?.subcategory?.imageUrl
        photoView.load(imageUrl)
    }
}
