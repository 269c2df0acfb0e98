/*
 * Adapts HighlightModuleView items of the home list to a HighlightModuleViewHolder. isForViewType
 * claims these items, onCreateViewHolder inflates HighlightModuleBinding, and onBindViewHolder
 * turns the item into a HighlightModuleState and hands it to the holder's bind. State is built by
 * createModuleUi, which calls createBannerItems. Each banner state gets a click lambda that
 * captures its banner and the module and forwards both to the constructor listener. Apart from
 * that listener, the delegate keeps no state between calls.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.HighlightBannerView
import com.garrinia.features.home.presentation.model.HighlightModuleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.databinding.HighlightModuleBinding
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.features.home.ui.singlehome.misc.OperationColors
import com.garrinia.features.home.ui.singlehome.viewholder.HighlightBannerUiView
import com.garrinia.features.home.ui.singlehome.viewholder.HighlightModuleUiView
import com.garrinia.features.home.ui.singlehome.viewholder.HighlightModuleViewHolder

class HighlightModuleDelegate(private val listener: (banner: HighlightBannerView, highlightModule: HighlightModuleView) -> Unit) : AdapterDelegate<DisplayableItem> {

    /**
     * Identity is decided by full equality, so an item with any changed field counts as a
     * different item rather than the same one updated.
     */
    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean {
        return oldItem == newItem
    }

    override fun getItemViewType(): Int {
        return HomeModuleType.SALES_HIGHLIGHT.layoutRes
    }

    /**
     * The unchecked casts in onBindViewHolder depend on this check: they only succeed for items
     * accepted here.
     */
    override fun isForViewType(item: DisplayableItem): Boolean {
        return item is HighlightModuleView
    }

    override fun onBindViewHolder(item: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        val highlightModule = item as HighlightModuleView
        val context = holder.itemView.context
        val state = createModuleUi(highlightModule, context)
        (holder as HighlightModuleViewHolder).bind(state)
        ListItemHelper.setFullSpan(holder.itemView, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup): HighlightModuleViewHolder {
        val binding = HighlightModuleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HighlightModuleViewHolder(binding)
    }

    /**
     * The background colour is resolved through OperationColors and may come back null. The
     * gradient colours are null when the module has no gradient, and didAnimate copies isSelected.
     */
    fun createModuleUi(highlightModule: HighlightModuleView, context: Context): HighlightModuleUiView.HighlightModuleState {
        return HighlightModuleUiView.HighlightModuleState(
            backgroundColor = OperationColors.getOperationColorOrNull(highlightModule.backgroundColor, context),
            gradientStartColor = highlightModule.gradient?.startColor,
            gradientEndColor = highlightModule.gradient?.endColor,
            banners = createBannerItems(highlightModule),
            didAnimate = highlightModule.isSelected
        )
    }

    /**
     * Builds one state per banner, keeping the module's order, and an empty banner list maps to an
     * empty list. The description is passed by position after the named arguments.
     */
    fun createBannerItems(highlightModule: HighlightModuleView): List<HighlightBannerUiView.HighlightBannerState> {
        return highlightModule.banners.map { banner ->
            HighlightBannerUiView.HighlightBannerState(
                id = banner.id,
                imageUrl = banner.imageUrl,
                listener = { listener(banner, highlightModule) },
                banner.description
            )
        }
    }
}
