/*
 * Shows product images in a RecyclerView and overlays a picto on the first one. Binding sets each
 * image's transition name and tag from its viewer item and loads the URL without crossfade. Taps
 * are reported as (position, ImageView) through onImageClick. The same picto, which may be null,
 * is passed to every bind, but only the row at position 0 draws it.
 */
package com.dornero.flashsales.productdetails.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.entity.Picto
import com.dornero.flashsales.core.util.addPictos
import com.dornero.flashsales.productdetails.databinding.ItemProductImageBinding
import com.dornero.vpcore.imageloader.load
import com.garrinia.core.utils.kotlinx.lang.dp

internal class PictoImageAdapter(
    private val items: List<NavigationFlow.Viewer.ViewerItem>,
    private val picto: Picto?,
    private val onImageClick: (Int, ImageView) -> Unit
) : RecyclerView.Adapter<PictoImageAdapter.PictoImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictoImageViewHolder {
        val binding = ItemProductImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PictoImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PictoImageViewHolder, position: Int) {
        holder.bindImage(items[position], picto) {
            onImageClick(position, it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class PictoImageViewHolder(private val binding: ItemProductImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Gap converted from dp by the dp extension and handed to addPictos when the picto is
         * drawn.
         */
        private val spacing = 4.dp

        fun bindImage(item: NavigationFlow.Viewer.ViewerItem, picto: Picto?, onImageClick: (ImageView) -> Unit) {
            binding.productImage.apply {
                ViewCompat.setTransitionName(this, item.transitionName)
                tag = item.transitionName
                load(item.imageUrl) { setCrossfade(false) }
                setOnClickListener { onImageClick(this) }

                // The picto is only drawn over the first image, once its size is known
                if (bindingAdapterPosition == 0 && picto != null) {
                    // doOnPreDraw runs its block once, just before the next draw, after layout has
                    // given productImage its size.
                    doOnPreDraw {
                        binding.root.addPictos(context, binding.productImage, picto, spacing)
                    }
                }
            }
        }
    }
}
