/*
 * Shows a list of viewer items as full-size images in a RecyclerView. onCreateViewHolder inflates
 * one expanded-image row, and onBindViewHolder hands the item at that position to
 * ImageViewHolder.bindImage. A tap reports the bound adapter position and the tapped ImageView
 * back through onImageClick. Each image takes the item's transitionName both as its view
 * transition name and as its tag.
 */
package com.dornero.flashsales.productdetails.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.productdetails.databinding.ItemProductExpandedImageBinding
import com.dornero.vpcore.imageloader.load

class ImageAdapter(
    private val items: List<NavigationFlow.Viewer.ViewerItem>,
    private val onImageClick: (Int, ImageView) -> Unit
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemProductExpandedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The lambda captures the position given to this bind and pairs it with the clicked view
        // for onImageClick.
        holder.bindImage(items[position]) {
            onImageClick(position, it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ImageViewHolder(private val binding: ItemProductExpandedImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindImage(item: NavigationFlow.Viewer.ViewerItem, onImageClick: (ImageView) -> Unit) {
            binding.productExpandedImage.apply {
                // Name and tag are reset on every bind, so a recycled view rebound to another item
                // carries that item's name.
                ViewCompat.setTransitionName(this, item.transitionName)
                tag = item.transitionName
                load(item.imageUrl) { setCrossfade(false) }
                setOnClickListener { onImageClick(this) }
            }
        }

    }
}
