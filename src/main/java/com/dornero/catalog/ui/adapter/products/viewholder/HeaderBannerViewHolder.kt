/*
 * Holds the catalog's header banner row and loads the given image URL into its banner view on each
 * bind.
 */
package com.dornero.catalog.ui.adapter.products.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.catalog.databinding.ItemHeaderBannerBinding
import com.dornero.vpcore.imageloader.load

class HeaderBannerViewHolder(val binding: ItemHeaderBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    internal fun bindImage(imageUrl: String) {
        binding.headerBanner.load(imageUrl)
    }
}
