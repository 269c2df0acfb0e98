/*
 * Draws the "all products" entry like a child universe row. The label is a fixed string resource
 * rather than a universe name, the picture is the parent universe's, and the expansion flag
 * becomes the selected state.
 */
package com.garrinia.features.operation.prehome.adapter

import android.view.View
import com.garrinia.R
import com.garrinia.features.operation.prehome.adapter.element.ViewAllUniverseElement
import com.garrinia.utils.ResourceStrings

class ViewAllViewHolder(view: View) : UniverseChildViewHolder(view) {

    fun bind(element: ViewAllUniverseElement) {
        setLabel(ResourceStrings.getString(R.string.mobile_sales_catalog_button_all_products, itemView.context))
        bindPicture(element.parentUniverse, element.mediaTemplates)
        setSelectedState(element.isExpanded)
    }
}
