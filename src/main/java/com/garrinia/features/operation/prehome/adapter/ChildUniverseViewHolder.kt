/*
 * Fills a child universe row from a ChildElement: the inherited helpers set the universe name, its
 * picture from the templates, and the expansion flag as the selected state.
 */
package com.garrinia.features.operation.prehome.adapter

import android.view.View
import com.garrinia.features.operation.prehome.adapter.element.ChildElement

class ChildUniverseViewHolder(itemView: View) : UniverseChildViewHolder(itemView) {
    fun bind(element: ChildElement) {
        setLabel(element.universe.name)
        bindPicture(element.universe, element.mediaTemplates)
        setSelectedState(element.isExpanded)
    }
}
