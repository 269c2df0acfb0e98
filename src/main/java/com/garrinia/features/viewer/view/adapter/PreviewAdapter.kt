/*
 * Adapter for the thumbnail strip, built over a list of URLs. It keeps selectedPosition and hands
 * it to each holder at bind time, so the highlight is worked out again on every bind. Holder
 * clicks go on to onImageClicked, and holder redraw requests become notifyItemChanged calls.
 */
package com.garrinia.features.viewer.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.viewer.R

class PreviewAdapter(
    private val imageUrls: List<String>,
    private val onImageClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<PreviewViewHolder>() {

    /**
     * Setting this field directly does not redraw anything. updateSelectedPosition both sets it
     * and redraws.
     */
    var selectedPosition: Int = 0

    private fun imageClicked(position: Int) {
        onImageClicked.invoke(position)
    }

    private fun itemChanged(position: Int) {
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        holder.bind(
            imageUrls[position],
            position,
            selectedPosition,
            { itemChanged(it) },
            { imageClicked(it) }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_preview_list, parent, false)
        return PreviewViewHolder(view)
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    fun updateSelectedPosition(position: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position
        // Rebinds the old row so it loses its highlight, and the new row so it gains one. If both
        // positions are the same, that row is notified twice.
        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(selectedPosition)
    }
}
