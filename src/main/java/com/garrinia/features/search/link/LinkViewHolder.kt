/*
 * Binds one search link row. The title comes from an overridable getTitle, and a click passes the
 * item's text to the optional listener. The bottom padding grows from 8 to 16 dp when the item is
 * selected. Subclasses change the title or the click behaviour by overriding the two open methods.
 */
package com.garrinia.features.search.link

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.kotlinx.android.content.res.dpToPx
import com.garrinia.features.search.R

internal open class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val title: TextView = itemView.findViewById(R.id.link_operation_title)

    fun bind(element: SearchLinkAdapter.SearchLinkItem, listener: SearchLinkAdapter.OnLinkClickListener?) {
        val context = itemView.context
        title.text = getTitle(element, context)
        itemView.setOnClickListener(createClickListener(element, listener))
        // Padding is set in both branches because a recycled view keeps the previous item's
        // padding.
        if (element.selected) {
            itemView.applyLargeBottomPadding()
        } else {
            itemView.applySmallBottomPadding()
        }
    }


    open fun getTitle(element: SearchLinkAdapter.SearchLinkItem, context: Context): CharSequence {
        return element.text
    }

    private fun View.applySmallBottomPadding() = setPadding(paddingLeft, paddingTop, paddingRight, context.resources.dpToPx(8))

    private fun View.applyLargeBottomPadding() = setPadding(paddingLeft, paddingTop, paddingRight, context.resources.dpToPx(16))

    open fun createClickListener(element: SearchLinkAdapter.SearchLinkItem, listener: SearchLinkAdapter.OnLinkClickListener?): View.OnClickListener =
            View.OnClickListener { listener?.onSearchTermSelected(element.text) }
}
