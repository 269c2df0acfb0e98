/*
 * Configures the module list as a single column, using the same ExactOffsetGridLayoutManager with
 * one span. Margins come from SingleHomeMarginLookup, which gets the same inset-based top offset
 * as the layout manager.
 */
package com.garrinia.features.home.ui.singlehome.list

import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeItemDecoration
import com.garrinia.features.home.ui.singlehome.SingleHomeMarginLookup
import com.garrinia.features.home.ui.singlehome.adapter.DelegatingAdapter

internal class LinearModuleListInitializer(
    private val moduleList: RecyclerView,
    private val moduleAdapter: DelegatingAdapter
) : ModuleListInitializer() {

    override fun getModuleList(): RecyclerView = moduleList

    override fun getModuleAdapter(): DelegatingAdapter = moduleAdapter

    override fun applyFullBleedOffset(offset: Int) {
        // With bleed-through navigation, the top offset is the dp size 210 converted by
        // getPixelSizeWithOffset plus the inset; otherwise 134 is used.
        statusBarHeight = getPixelSizeWithOffset(210, offset)
    }

    override fun applyDefaultOffset(offset: Int) {
        statusBarHeight = getPixelSizeWithOffset(134, offset)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration =
        HomeItemDecoration(SingleHomeMarginLookup(context, statusBarHeight))

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        ExactOffsetGridLayoutManager(
            defaultItemHeight = context.resources.getDimension(R.dimen.operation_medium_banner_height).toInt(),
            spanCount = 1,
            topOffset = statusBarHeight
        )
}
