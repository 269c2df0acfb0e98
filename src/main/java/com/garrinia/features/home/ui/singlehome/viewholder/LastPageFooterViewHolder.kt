/*
 * Binds the last-page footer state; the item view must be a LastPagePaginatedModuleFooterUiView,
 * since it is cast on every bind.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastPageFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(paginationState: LastPagePaginatedModuleFooterUiView.LastPagePaginatedModuleFooterState) {
        (itemView as LastPagePaginatedModuleFooterUiView).bindState(paginationState)
    }
}
