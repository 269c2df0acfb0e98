/*
 * Binds paginated footer state; the item view must be a DefaultPaginatedModuleFooterUiView, since
 * it is cast on every bind.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaginatedFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(paginationState: DefaultPaginatedModuleFooterUiView.FooterState) {
        (itemView as DefaultPaginatedModuleFooterUiView).bindState(paginationState)
    }
}
