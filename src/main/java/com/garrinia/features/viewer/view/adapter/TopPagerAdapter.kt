/*
 * Pager adapter that shows one PhotoViewerItem on each page. It inflates item_top_view_pager and
 * gives every holder the same three callbacks. The position passed to bind is the value that
 * onImageLoaded receives later.
 */
package com.garrinia.features.viewer.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.router.features.viewer.PhotoViewerItem
import com.garrinia.features.viewer.R

class TopPagerAdapter(
    private val items: List<PhotoViewerItem>,
    private val onZoomChanged: (Boolean) -> Unit,
    private val onImageLoaded: (Int) -> Unit,
    private val onImageTapped: (Boolean) -> Unit
) : RecyclerView.Adapter<PhotoViewHolder>() {

    /**
     * Every page shares these callbacks. The zoom and tap Booleans carry no position, so the
     * caller cannot tell which page sent them.
     */
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(
            position,
            items[position],
            onZoomChanged,
            onImageLoaded,
            onImageTapped
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_top_view_pager, parent, false)
        return PhotoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
