/*
 * Lays out the catalog as a grid whose column count comes from a SpanCount, with each row's width
 * chosen by its view type. The RecyclerView is held only between attach and detach, and the span
 * lookup reaches the adapter through it to get each position's type. Setting columnCount pushes
 * the new value into the grid's spanCount.
 */
package com.dornero.catalog.ui.adapter.products

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornero.catalog.presentation.helper.ColumnResolver
import com.dornero.catalog.ui.adapter.SpanCount
import kotlin.properties.Delegates.observable

internal class CatalogLayoutManager(
    context: Context,
    columnCount: SpanCount,
    private val marketingInsertSpanProvider: ColumnResolver
) : GridLayoutManager(context, columnCount.spanCount) {

    private var recyclerView: RecyclerView? = null

    var columnCount: SpanCount by observable(initialValue = columnCount) { _, _, newValue ->
        spanCount = newValue.spanCount
    }

    init {
        spanCount = columnCount.spanCount
        spanSizeLookup = ProductSpanSizeLookup()
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    inner class ProductSpanSizeLookup : SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // Before attach or after detach there is no adapter to ask, so every row spans the
            // full width.
            val recycler = recyclerView ?: return spanCount

            return when (recycler.adapter?.getItemViewType(position)) {
                ProductViewType.PRODUCT.viewType, ProductViewType.PRODUCT_LARGE.viewType,
                ProductViewType.PRODUCT_MINI.viewType -> 1 // product
                // A marketing insert's width comes from the resolver applied to the current
                // columnCount, not from the fixed full width.
                ProductViewType.MARKETING.viewType -> marketingInsertSpanProvider.resolveColumnCount(columnCount).spanCount // Marketing
                else -> spanCount
            }
        }
    }
}
