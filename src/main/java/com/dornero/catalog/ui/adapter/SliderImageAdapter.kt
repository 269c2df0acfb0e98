/*
 * Binds a list of Media entries to image slides. Each slide's view holder is made from the
 * inflated item layout, and bind loads the entry's url into the image view and sends taps to one
 * shared click callback. A picto, when one is given, is overlaid only on the slide at position 0.
 */
package com.dornero.catalog.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.dornero.catalog.databinding.ItemSliderImageBinding
import com.dornero.catalog.domain.entity.Media
import com.dornero.flashsales.core.entity.Picto
import com.dornero.flashsales.core.util.addPictos
import com.dornero.vpcore.imageloader.load
import com.garrinia.core.utils.kotlinx.lang.dp

internal class SliderImageAdapter(val items: List<Media>, val picto: Picto?, val onImageClick: () -> Unit) :
    RecyclerView.Adapter<SliderImageAdapter.SliderImageViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SliderImageViewHolder, position: Int) =
        holder.bind(items[position].url, picto, onImageClick)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderImageViewHolder =
        SliderImageViewHolder(
            ItemSliderImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class SliderImageViewHolder(private val binding: ItemSliderImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(imageUrl: String, picto: Picto?, onImageClick: () -> Unit) {
            // The listener is set again on every bind because holders are recycled, and the
            // callback is not told which slide was tapped.
            binding.sliderImage.setOnClickListener { onImageClick() }
            binding.sliderImage.also { view ->
                view.load(imageUrl)
                // Only the first slide shows the picto, once the image view is laid out
                if (bindingAdapterPosition == 0 && picto != null) {
                    // doOnPreDraw waits until the image view is laid out, so addPictos receives a
                    // view that already has its measured size.
                    view.doOnPreDraw {
                        binding.root.addPictos(itemView.context, it, picto, 2.dp)
                    }
                }
            }
        }
    }
}
