/*
 * Lays out the catalog grid with a column count derived from the display mode. Product cells take
 * one column, marketing inserts take a width from the span provider, and other view types fill the
 * row. The attached RecyclerView is kept so the lookup can read item view types.
 */
package com.garrinia.features.catalog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.catalog.SpanCountUtils.getSpanCount
import com.garrinia.features.catalog.adapter.ProductSpanProvider
import com.garrinia.ws.model.annotation.CatalogDisplayMode
import kotlin.properties.Delegates

/**
 * Provides a custom [RecyclerView.LayoutManager] dedicated to catalog usage.
 *
 * @param displayMode an initial display mode (see [CatalogDisplayMode])
 */
class CatalogLayoutManager(
    private val context: Context,
    private val marketingInsertSpanProvider: ProductSpanProvider,
    @CatalogDisplayMode displayMode: Int
) : GridLayoutManager(context, getSpanCount(displayMode)) {

    private var recyclerView: RecyclerView? = null

    /**
     * Setting this recomputes spanCount at once. The marketing insert width is read on each
     * lookup, so it follows the new mode too.
     */
    @CatalogDisplayMode
    var displayMode: Int by Delegates.observable(displayMode) { _, _, newValue ->
        spanCount = getSpanCount(newValue)
    }

    init {
        // The observable delegate fires only on later assignments, so the count for the initial
        // mode is set directly here.
        spanCount = getSpanCount(displayMode)
        spanSizeLookup = CatalogSpanSizeLookup()
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView?) {
        super.onAttachedToWindow(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    internal inner class CatalogSpanSizeLookup : SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // While detached, or while no adapter is set, each item spans the full row.
            if (recyclerView == null) {
                return this@CatalogLayoutManager.spanCount
            }

            val adapter = recyclerView?.adapter ?: return this@CatalogLayoutManager.spanCount

            when (adapter.getItemViewType(position)) {
                // For example, in a mode with 2 columns, a product takes 1 span and any unlisted
                // view type takes 2.
                CatalogViewType.VIEW_TYPE_PRODUCT.viewType, CatalogViewType.VIEW_TYPE_PRODUCT_UNAVAILABLE.viewType -> {
                    return 1
                }
                CatalogViewType.VIEW_TYPE_MARKETING_INSERT.viewType -> {
                    return marketingInsertSpanProvider.getSpanCount(displayMode)
                }
                else -> {
                    return this@CatalogLayoutManager.spanCount
                }
            }
        }
    }
}
