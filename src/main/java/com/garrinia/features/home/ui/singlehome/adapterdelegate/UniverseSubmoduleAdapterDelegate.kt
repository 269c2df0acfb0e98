/*
 * Renders a universe submodule: a title above a nested RecyclerView of banners, on a background
 * colour taken from the submodule. It mirrors the universe module delegate and differs in the item
 * type it claims, the subtitle it sets and the listener signature, which receives the submodule
 * and the clicked banner. Holders wire their nested adapter and decoration once at creation. bind
 * then refreshes the stored submodule, title, colour and banner list.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.SubmoduleTitleView
import com.garrinia.features.home.ui.singlehome.adapter.BannerListAdapter
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.features.home.ui.singlehome.misc.OperationColors
import com.garrinia.features.home.ui.singlehome.viewholder.SpacingItemDecoration

class UniverseSubmoduleAdapterDelegate(
    private val universeBannerClickListener: (SubmoduleView.UniverseSubmoduleView, UniverseBannerView) -> Unit
) : AdapterDelegate<DisplayableItem> {

    override fun getItemViewType(): Int = HomeModuleType.UNIVERSE_SUBMODULE.layoutRes

    override fun isForViewType(item: DisplayableItem) = item is SubmoduleView.UniverseSubmoduleView

    override fun onCreateViewHolder(parent: ViewGroup): UniverseSubmoduleViewHolder =
        UniverseSubmoduleViewHolder(
            LayoutInflater.from(parent.context).inflate(getItemViewType(), parent, false)
        )

    override fun onBindViewHolder(
        item: DisplayableItem,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val module = item as SubmoduleView.UniverseSubmoduleView
        val universeHolder = holder as UniverseSubmoduleViewHolder
        universeHolder.bind(module)
        ListItemHelper.setFullSpan(universeHolder.itemView, true)
    }

    inner class UniverseSubmoduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private lateinit var universeModuleView: SubmoduleView.UniverseSubmoduleView
        private val subtitleView: SubmoduleTitleView =
            itemView.findViewById(R.id.item_universe_submodule_subtitle)
        private val recyclerView: RecyclerView =
            itemView.findViewById(R.id.item_universe_submodule_recyclerView)
        /**
         * Reads universeModuleView when a banner is clicked, so bind must have run before any
         * click, and the most recently bound submodule is the one reported.
         */
        private val nestedAdapter: BannerListAdapter = BannerListAdapter { banner ->
            universeBannerClickListener(universeModuleView, banner)
        }

        init {
            // The decoration is added once per holder, because adding it in bind would stack
            // another gap on every rebind.
            with(itemView.context) {
                recyclerView.addItemDecoration(
                    SpacingItemDecoration(this, R.dimen.universe_banner_inner_gap)
                )
            }
            recyclerView.adapter = nestedAdapter
        }

        fun bind(module: SubmoduleView.UniverseSubmoduleView) {
            // Stored before the banners are handed over, so nested clicks resolve to this
            // submodule.
            this.universeModuleView = module
            subtitleView.setTitle(module.title)
            val background = OperationColors.getOperationColor(
                module.backgroundColor,
                itemView.context,
                R.color.white
            )
            itemView.setBackgroundColor(background)
            nestedAdapter.items = module.banners
        }
    }
}
