/*
 * Binds a banner state straight to the item view, which must be a BannerUiView because the cast at
 * construction fails otherwise.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class BannerViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val bannerView = itemView as BannerUiView

    fun bind(bannerState: BannerUiView.BannerState) {
        bannerView.bind(bannerState)
    }
}
