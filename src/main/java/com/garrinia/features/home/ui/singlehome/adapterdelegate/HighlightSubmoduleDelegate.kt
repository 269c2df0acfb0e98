/*
 * Adapts SubmoduleView.HighlightSubmoduleView items to a HighlightSubmoduleViewHolder. It reuses
 * the HighlightModuleState and HighlightBannerState types from the highlight module delegate, but
 * fills in a title and a see-all link instead of colours. onBindViewHolder casts the item, builds
 * the state through createModuleUi and createBannerItems, and binds it. The constructor takes two
 * callbacks: bannerListener fires for a tapped banner together with its submodule, and
 * moduleListener fires for the see-all action.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.HighlightBannerView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.databinding.HighlightSubmoduleBinding
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.features.home.ui.singlehome.viewholder.HighlightBannerUiView
import com.garrinia.features.home.ui.singlehome.viewholder.HighlightModuleUiView
import com.garrinia.features.home.ui.singlehome.viewholder.HighlightSubmoduleViewHolder

class HighlightSubmoduleDelegate(
    private val bannerListener: (banner: HighlightBannerView, highlightSubmodule: SubmoduleView.HighlightSubmoduleView) -> Unit,
    private val moduleListener: (highlightSubmodule: SubmoduleView.HighlightSubmoduleView) -> Unit
) : AdapterDelegate<DisplayableItem> {

    /**
     * Full equality decides identity, so any changed field makes the item count as new.
     */
    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean {
        return oldItem == newItem
    }

    override fun getItemViewType(): Int {
        return HomeModuleType.HIGHLIGHT_SUBMODULE.layoutRes
    }

    override fun isForViewType(item: DisplayableItem): Boolean {
        return item is SubmoduleView.HighlightSubmoduleView
    }

    /**
     * The cast only succeeds for items that isForViewType accepted, and the holder must be one
     * created by onCreateViewHolder below.
     */
    override fun onBindViewHolder(item: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        val highlightSubmodule = item as SubmoduleView.HighlightSubmoduleView
        val state = createModuleUi(highlightSubmodule)
        (holder as HighlightSubmoduleViewHolder).bind(state)
        ListItemHelper.setFullSpan(holder.itemView, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup): HighlightSubmoduleViewHolder {
        val binding = HighlightSubmoduleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HighlightSubmoduleViewHolder(binding)
    }

    /**
     * Needs no Context, unlike the module variant. The see-all text is the redirect's label, and
     * didAnimate mirrors isVisible rather than isSelected.
     */
    fun createModuleUi(highlightSubmodule: SubmoduleView.HighlightSubmoduleView): HighlightModuleUiView.HighlightModuleState {
        return HighlightModuleUiView.HighlightModuleState(
            title = highlightSubmodule.title,
            seeAllRedirectionListener = { moduleListener(highlightSubmodule) },
            seeAllRedirectionText = highlightSubmodule.redirect.label,
            banners = createBannerItems(highlightSubmodule),
            didAnimate = highlightSubmodule.isVisible
        )
    }

    fun createBannerItems(highlightSubmodule: SubmoduleView.HighlightSubmoduleView): List<HighlightBannerUiView.HighlightBannerState> {
        // With no banners the method returns an empty list at once. Otherwise each banner becomes
        // one state in the same order, and its click forwards the banner together with this
        // submodule.
        if (highlightSubmodule.banners.isEmpty()) {
            return emptyList()
        }
        return highlightSubmodule.banners.map { banner ->
            HighlightBannerUiView.HighlightBannerState(
                id = banner.id,
                imageUrl = banner.imageUrl,
                listener = { bannerListener(banner, highlightSubmodule) }
            )
        }
    }
}
