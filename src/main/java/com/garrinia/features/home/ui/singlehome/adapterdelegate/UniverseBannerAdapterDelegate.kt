/*
 * Renders a universe module as a list row whose own RecyclerView shows the module's banners
 * through a BannerListAdapter. Each view holder builds its nested adapter and spacing decoration
 * once, when it is created. bind then only swaps the stored module, the background colour and the
 * banner list. A click on a nested banner reaches the constructor's listener together with the
 * module currently bound to that holder.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.features.home.presentation.model.UniverseModuleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.adapter.BannerListAdapter
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.features.home.ui.singlehome.misc.OperationColors
import com.garrinia.features.home.ui.singlehome.viewholder.SpacingItemDecoration

class UniverseBannerAdapterDelegate(
    private val universeBannerClickListener: (UniverseModuleView, UniverseBannerView) -> Unit
) : AdapterDelegate<DisplayableItem> {

    override fun getItemViewType(): Int = HomeModuleType.UNIVERSE_MODULE.layoutRes

    override fun isForViewType(item: DisplayableItem): Boolean = item is UniverseModuleView

    override fun onCreateViewHolder(parent: ViewGroup): UniverseModuleViewHolder =
        UniverseModuleViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_universe_module, parent, false)
        )

    override fun onBindViewHolder(
        item: DisplayableItem,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val module = item as UniverseModuleView
        val universeHolder = holder as UniverseModuleViewHolder
        universeHolder.bind(module)
        ListItemHelper.setFullSpan(universeHolder.itemView, true)
    }

    inner class UniverseModuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private lateinit var universeModuleView: UniverseModuleView
        private val recyclerView: RecyclerView =
            itemView.findViewById(R.id.item_universe_module_recyclerView)
        /**
         * The click lambda reads universeModuleView when a banner is clicked, so after rebinding,
         * clicks report the new module rather than the one present when the holder was created.
         */
        private val nestedAdapter: BannerListAdapter = BannerListAdapter { banner ->
            universeBannerClickListener(universeModuleView, banner)
        }

        init {
            with(itemView.context) {
                // Added in init rather than in bind because each addItemDecoration call stacks
                // another decoration, and doing it on every bind would widen the gaps each time
                // the holder is reused.
                recyclerView.addItemDecoration(
                    SpacingItemDecoration(this, R.dimen.universe_banner_inner_gap)
                )
            }
            recyclerView.adapter = nestedAdapter
        }

        fun bind(module: UniverseModuleView) {
            this.universeModuleView = module
            // The colour is resolved from the module's backgroundColor, with the context and
            // R.color.white passed alongside, and the resulting int is painted on the whole item
            // view.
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
