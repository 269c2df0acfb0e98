/*
 * Draws one thumbnail and highlights it when its position matches the selected position it was
 * handed. The item view also gets isSelected, so drawables that depend on state can follow it. A
 * click asks for the old and new rows to be redrawn, and then reports the clicked position.
 */
package com.garrinia.features.viewer.view.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.utils.resolveThemeAttrResourceId
import com.dornero.vpcore.imageloader.load
import com.garrinia.features.viewer.R

class PreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val imageView: ImageView = itemView.findViewById(R.id.image_preview)

    fun bind(
        imageUrl: String,
        position: Int,
        selectedPosition: Int,
        onItemChanged: (position: Int) -> Unit,
        onImageClicked: (position: Int) -> Unit
    ) {
        val selected = isSelected(selectedPosition, position)

        itemView.run {
            setBackgroundResource(backgroundFor(selected))
            isSelected = selected
        }

        imageView.apply {
            load(imageUrl)
        }

        // The lambda keeps the selectedPosition and position from this bind, so it uses the values
        // the row last had.
        itemView.setOnClickListener {
            // A holder reports NO_POSITION while it is being removed or while its layout is still
            // pending. Such a click is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Update previous selection
            onItemChanged(selectedPosition)
            // Update new selection
            onItemChanged(adapterPosition)
            // Reports the position from bind, while the redraw above uses the current
            // adapterPosition.
            onImageClicked(position)
        }
    }

    private fun isSelected(selectedPosition: Int, position: Int): Boolean {
        return selectedPosition == position
    }

    /**
     * A selected row gets its drawable from the theme attribute viewerPreviewSelected. Any other
     * row gets a fixed drawable.
     */
    @DrawableRes
    private fun backgroundFor(selected: Boolean) =
        when {
            selected -> itemView.context.resolveThemeAttrResourceId(R.attr.viewerPreviewSelected)
            else -> R.drawable.selector_preview_list_unselected
        }
}
