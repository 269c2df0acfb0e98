package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The item view must be a BannerUiView, or the cast throws on bind.
     */
    fun bind(state: BannerUiView.BannerState) {
        (itemView as BannerUiView).bind(state)
    }
}
