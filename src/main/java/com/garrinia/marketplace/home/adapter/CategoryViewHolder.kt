/*
 * Shows one category row with a title and an arrow that turns to 90 degrees when expanded and back
 * to 0 when collapsed, and forwards row taps to the adapter listener.
 */
package com.garrinia.marketplace.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.marketplace.R
import com.garrinia.marketplace.home.model.CategoryListItem

internal class CategoryViewHolder(itemView: View, private val listener: CategoriesAdapterListener?) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var boundItem: CategoryListItem? = null
    private val titleView: TextView = itemView.findViewById(R.id.category_title)
    private val arrowView: ImageView = itemView.findViewById(R.id.category_arrow)

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(item: CategoryListItem) {
        boundItem = item
        titleView.text = item.category.name
        val rotation = if (item.expanded) 90f else 0f
        // Rotate the arrow after a short delay
        arrowView.postDelayed({ arrowView.rotation = rotation }, 200)
    }

    /**
     * Reports the category from the most recent bind. Before any bind it passes null, and with no
     * listener the tap does nothing.
     */
    override fun onClick(v: View) {
        listener?.onCategoryClicked(boundItem?.category)
    }

    companion object
}
