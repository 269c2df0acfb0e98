/*
 * Binds one catalog group row. It sets the title, turns the arrow to match the expansion state and
 * colors the title to match the highlight state. A click reports the group to the listener set on
 * the holder.
 */
package com.dornero.flashsales.home.ui.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.home.R
import com.dornero.flashsales.home.databinding.ItemCatalogBinding
import com.dornero.flashsales.home.presentation.CatalogItem
import com.dornero.kawaui.utils.resolveThemeAttrData

internal class GroupViewHolder(val binding: ItemCatalogBinding) : RecyclerView.ViewHolder(binding.root) {

    private var groupClickListener: OnGroupClickListener? = null

    fun bind(catalogItem: CatalogItem, isExpanded: Boolean, isHighlighted: Boolean) {
        binding.catalogItemTitle.text = catalogItem.title

        // Set on each bind so a click reports the item bound last, not the one a recycled view
        // first showed. With no listener set, the click does nothing.
        itemView.setOnClickListener {
            groupClickListener?.onGroupClick(catalogItem)
        }

        setArrowRotation(isExpanded)
        setHighlighted(isHighlighted)
    }

    private fun setHighlighted(highlighted: Boolean) {
        // Highlighted titles take the theme's colorPrimary; all others use the fixed gray_darker
        // color.
        if (highlighted) {
            binding.catalogItemTitle.setTextColor(
                itemView.context.resolveThemeAttrData(
                    R.attr.colorPrimary
                )
            )
        } else {
            binding.catalogItemTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.gray_darker
                )
            )
        }
    }

    private fun setArrowRotation(expanded: Boolean) {
        // Turned 90 degrees while expanded and back to 0 when collapsed; both are set on every
        // bind because the view is recycled.
        if (expanded) {
            binding.arrowRight.rotation = 90f
        } else {
            binding.arrowRight.rotation = 0f
        }
    }

    fun setListener(listener: OnGroupClickListener?) {
        this.groupClickListener = listener
    }
}
