/*
 * Backs a RecyclerView list that mixes products in three layouts with load-more rows, marketing
 * inserts, brand alerts, stock dividers and header banners. Each item's view type code drives both
 * steps: onCreateViewHolder picks the layout and holder, and onBindViewHolder casts the holder and
 * item to match, so the two branch chains must agree on every code. The callbacks given at
 * construction are passed to holders on each bind. The alert title is read only when an alert row
 * is bound. New lists go through ListAdapter's submitList and CatalogProductDiffCallback.
 */
package com.dornero.catalog.ui.adapter.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornero.catalog.databinding.ItemCatalogProductBinding
import com.dornero.catalog.databinding.ItemCatalogProductLargeBinding
import com.dornero.catalog.databinding.ItemCatalogProductMiniBinding
import com.dornero.catalog.databinding.ItemHeaderBannerBinding
import com.dornero.catalog.databinding.ItemInsertBinding
import com.dornero.catalog.databinding.ItemLoadMoreBinding
import com.dornero.catalog.databinding.ItemStockDividerBinding
import com.dornero.catalog.ui.adapter.products.viewholder.AlertViewHolder
import com.dornero.catalog.ui.adapter.products.viewholder.HeaderBannerViewHolder
import com.dornero.catalog.ui.adapter.products.viewholder.LoadMoreViewHolder
import com.dornero.catalog.ui.adapter.products.viewholder.MarketingInsertViewHolder
import com.dornero.catalog.ui.adapter.products.viewholder.ProductViewHolder
import com.dornero.catalog.ui.adapter.products.viewholder.StockDividerViewHolder
import com.dornero.flashsales.core.databinding.BrandAlertBinding

/**
 * Every callback is nullable; the load-more and marketing ones are wrapped below, so null there
 * turns a click into a no-op.
 */
class CatalogProductAdapter(
    val loadMoreCallback: (() -> Unit)?,
    private val onProductClick: ((CatalogItem.ProductItem) -> Unit)?,
    private val onProductAction: ((CatalogItem.ProductItem) -> Unit)?,
    val marketingCallback: ((CatalogItem.MarketingInsertItem) -> Unit)?,
    private val alertClickCallback: (() -> Unit)?
) :
    ListAdapter<CatalogItem, RecyclerView.ViewHolder>(CatalogProductDiffCallback()) {

    /**
     * RecyclerView pools holders by this integer, so two item kinds sharing a code would receive
     * each other's holders.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.viewType
    }

    /**
     * Setting this does not rebind visible rows; an alert row picks up a new title only when it is
     * next bound.
     */
    private var alertTitle: String? = null
    fun setAlertTitle(alertTitle: String?) {
        this.alertTitle = alertTitle
    }

    /**
     * The three product layouts all yield a ProductViewHolder built from the root view, so that
     * holder must work with whichever of the three layouts it is given.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ProductViewType.PRODUCT.viewType) {
            val view: ConstraintLayout =
                ItemCatalogProductBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            return ProductViewHolder(view)
        }
        if (viewType == ProductViewType.PRODUCT_LARGE.viewType) {
            val view: ConstraintLayout =
                ItemCatalogProductLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            return ProductViewHolder(view)
        }
        if (viewType == ProductViewType.PRODUCT_MINI.viewType) {
            val view: ConstraintLayout =
                ItemCatalogProductMiniBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            return ProductViewHolder(view)
        }
        if (viewType == ProductViewType.LOAD_MORE.viewType) {
            val view: ItemLoadMoreBinding =
                ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LoadMoreViewHolder(view)
        }
        if (viewType == ProductViewType.MARKETING.viewType) {
            val view: ItemInsertBinding =
                ItemInsertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MarketingInsertViewHolder(view)
        }
        if (viewType == ProductViewType.ALERT.viewType) {
            val view: BrandAlertBinding =
                BrandAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AlertViewHolder(view)
        }
        // Stock dividers get a holder here but no branch in onBindViewHolder, so they show their
        // layout as inflated.
        if (viewType == ProductViewType.STOCK_DIVIDER.viewType) {
            val view: ItemStockDividerBinding =
                ItemStockDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StockDividerViewHolder(view)
        }
        if (viewType == ProductViewType.HEADER_BANNER.viewType) {
            val view: ItemHeaderBannerBinding =
                ItemHeaderBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderBannerViewHolder(view)
        }
        // Any view type code not matched above ends creation with this exception.
        throw IllegalStateException("Wrong view type: $viewType")
    }

    /**
     * Each branch casts both the holder and the item, so an item whose view type code does not
     * match its CatalogItem subclass throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == ProductViewType.PRODUCT.viewType
            || viewType == ProductViewType.PRODUCT_MINI.viewType
            || viewType == ProductViewType.PRODUCT_LARGE.viewType
        ) {
            val holder = holder as ProductViewHolder
            holder.bind(getItem(position) as CatalogItem.ProductItem, onProductClick, onProductAction)
        } else if (viewType == ProductViewType.LOAD_MORE.viewType) {
            val holder = holder as LoadMoreViewHolder
            // The lambda reads loadMoreCallback when it runs rather than at bind time, and the
            // safe call skips a null callback.
            holder.bind(getItem(position) as CatalogItem.LoadMoreItem) { loadMoreCallback?.invoke() }
        } else if (viewType == ProductViewType.MARKETING.viewType) {
            val holder = holder as MarketingInsertViewHolder
            // Passes on the item the holder supplies when it runs, with the same null guard as
            // load more.
            holder.bindMarketingInsert(getItem(position) as CatalogItem.MarketingInsertItem) { marketingCallback?.invoke(it) }
        } else if (viewType == ProductViewType.ALERT.viewType) {
            val holder = holder as AlertViewHolder
            // Uses whatever alert title was last set when this row binds.
            holder.bind(getItem(position) as CatalogItem.BrandAlertItem, alertClickCallback, alertTitle)
        } else if (viewType == ProductViewType.HEADER_BANNER.viewType) {
            val holder = holder as HeaderBannerViewHolder
            // Only the header image URL reaches the holder.
            holder.bindImage((getItem(position) as CatalogItem.HeaderBannerItem).headerImageUrl)
        }
    }
}
