/*
 * Shows a titled list of product banners for each ProductSubmoduleView. Every holder owns one
 * BannerAdapter and one spacing decoration, set up once at creation; binding stores the submodule,
 * sets the title and replaces the adapter's banners. A banner click is forwarded to the delegate's
 * listener together with the submodule the holder currently shows.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.ProductBannerView
import com.garrinia.features.home.presentation.model.SubmoduleView.ProductSubmoduleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.SubmoduleTitleView
import com.garrinia.features.home.ui.singlehome.adapter.BannerAdapter
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.ui.singlehome.viewholder.SpacingItemDecoration

/**
 * Delegate handling the display of a product submodule containing a title and a list of
 * product banners.
 * @property productBannerClickListener will be notified whenever a product banner is clicked.
 * @see [ProductSubmoduleViewHolder]
 */
internal class ProductSubmoduleDelegate(
    private val productBannerClickListener: (ProductSubmoduleView, ProductBannerView) -> Unit
) : AdapterDelegate<DisplayableItem> {

    override fun getItemViewType() = HomeModuleType.PRODUCT_SUBMODULE.layoutRes

    override fun onCreateViewHolder(parent: ViewGroup): ProductSubmoduleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_product_submodule,
            parent,
            false
        )
        return ProductSubmoduleViewHolder(view)
    }

    override fun isForViewType(item: DisplayableItem): Boolean {
        return item is ProductSubmoduleView
    }

    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean {
        return newItem == oldItem
    }

    override fun onBindViewHolder(module: DisplayableItem, position: Int, holder: RecyclerView.ViewHolder) {
        val submodule = module as ProductSubmoduleView
        (holder as ProductSubmoduleViewHolder).bindSubmodule(submodule)
        holder.itemView.applyPadding(isFullWidth = true)
    }

    /**
     * Declared inner so the banner adapter's click lambda can reach the delegate's
     * productBannerClickListener.
     */
    inner class ProductSubmoduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView =
            itemView.findViewById<SubmoduleTitleView>(R.id.item_product_submodule_title_textView)
        private val recyclerView =
            itemView.findViewById<RecyclerView>(R.id.item_product_submodule_recyclerView)
        /**
         * The lambda reads productSubmoduleView when a click happens, not when the adapter is
         * built, so after a rebind clicks report the newly bound submodule.
         */
        private val adapter =
            BannerAdapter { banner : ProductBannerView ->
                productBannerClickListener.invoke(productSubmoduleView, banner)
            }

        /**
         * Set only in bindSubmodule; a click arriving before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var productSubmoduleView: ProductSubmoduleView

        init {
            // Added in init rather than on bind, so repeated binds do not stack extra spacing
            // decorations on the same list.
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    itemView.context,
                    R.dimen.carousel_item_inner_gap_phone_8dp_tablet_16dp
                )
            )
            recyclerView.adapter = adapter
        }

        fun bindSubmodule(submodule: ProductSubmoduleView) {
            // Stored before the banners are set so any click on the new banners already sees this
            // submodule.
            this.productSubmoduleView = submodule
            titleView.setTitle(submodule.title)
            adapter.setBanners(submodule.banners)
        }
    }
}
