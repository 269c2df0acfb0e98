/*
 * Adapter for highlight banner states: setBanners swaps the whole list and refreshes every row,
 * and each row inflates a HighlightCarouselBannerBinding and binds the state at its position.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.ui.databinding.HighlightCarouselBannerBinding

internal class HighlightBannerAdapter : RecyclerView.Adapter<HighlightBannerViewHolder>() {
    private var banners: List<HighlightBannerUiView.HighlightBannerState> = emptyList()

    override fun getItemCount() = banners.size

    fun setBanners(newBanners: List<HighlightBannerUiView.HighlightBannerState>) {
        this.banners = newBanners
        // Refreshes everything without diffing, so every visible holder is rebound even when only
        // one banner changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HighlightBannerViewHolder, position: Int) {
        holder.bind(banners[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightBannerViewHolder {
        val binding = HighlightCarouselBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HighlightBannerViewHolder(binding)
    }
}
