/*
 * Holds the inflated highlight banner binding and forwards each state to its highlightBanner view,
 * which does the rendering.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.ui.databinding.HighlightCarouselBannerBinding

internal class HighlightBannerViewHolder(val binding: HighlightCarouselBannerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(state: HighlightBannerUiView.HighlightBannerState) {
        binding.highlightBanner.bindState(state)
    }
}
