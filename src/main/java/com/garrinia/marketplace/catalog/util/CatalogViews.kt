/*
 * Extension helpers for the product catalog screen: one fetches the list adapter through a typed
 * cast, the other recolors the column mode icon with its active color.
 */
package com.garrinia.marketplace.catalog.util

import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.products.adapter.ProductCatalogListAdapter

/**
 * Returns null when the RecyclerView has no adapter or has one of another type, because of the
 * safe cast.
 */
@Suppress("MarketplaceModuleResourcesUsageDetector")
internal fun RecyclerView.getCatalogListAdapter() = adapter as? ProductCatalogListAdapter

@Suppress("MarketplaceModuleResourcesUsageDetector")
internal fun ImageView.tintColumnModeIcon() {
    // mutate gives this view its own drawable state, so the tint does not reach other views that
    // share the same drawable resource.
    drawable.mutate().apply {
        DrawableCompat.setTint(this, getColor(context, R.color.catalog_column_mode_icon_active))
    }.also {
        setImageDrawable(it)
    }
}
