/*
 * Configures the module RecyclerView as a multi-column grid in which banner modules sit side by
 * side and every other module spans the full width. It supplies the list, the adapter and a top
 * offset built from the inset height. It also creates a grid layout manager and a separator
 * decoration that both read that offset and the column count.
 */
package com.garrinia.features.home.ui.singlehome.list

import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.ModuleMarginCalculator
import com.garrinia.features.home.ui.singlehome.ModuleSeparatorDecoration
import com.garrinia.features.home.ui.singlehome.adapter.DelegatingAdapter

internal class BannerModuleListInitializer(
    private val moduleList: RecyclerView,
    private val moduleAdapter: DelegatingAdapter
) : ModuleListInitializer() {

    /**
     * Reading context here works because moduleList, a primary-constructor property, is assigned
     * before the class body's initializers run.
     */
    private val spanCount: Int = context.resources.getInteger(R.integer.home_nb_columns)

    override fun getModuleList(): RecyclerView = moduleList

    override fun getModuleAdapter(): DelegatingAdapter = moduleAdapter

    override fun applyFullBleedOffset(offset: Int) {
        // statusBarHeight must be set before createLayoutManager and createItemDecoration run,
        // since both read it; the base class always calls this first.
        statusBarHeight = getPixelSizeWithOffset(270, offset)
    }

    override fun applyDefaultOffset(offset: Int) {
        statusBarHeight = getPixelSizeWithOffset(175, offset)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration =
        ModuleSeparatorDecoration(
            ModuleMarginCalculator(spanCount, context, statusBarHeight),
            context.resources.getDimensionPixelSize(R.dimen.module_header_top_padding),
            ::getSpanSize
        )

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        ExactOffsetGridLayoutManager(
            defaultItemHeight = context.resources.getDimension(R.dimen.operation_medium_banner_height).toInt(),
            spanCount = spanCount,
            topOffset = statusBarHeight
        )

    /**
     * The decoration calls this for each position. Banner positions take one column and everything
     * else takes all spanCount columns, so with three columns a split banner spans 1 and any other
     * module spans 3.
     */
    private fun getSpanSize(position: Int): Int {
        return if (isBannerPosition(position)) {
            1
        } else {
            spanCount
        }
    }

    private fun isBannerPosition(position: Int): Boolean {
        val itemViewType = getModuleAdapter().getItemViewType(position)
        return itemViewType == HomeModuleType.SALE_AND_CAMPAIGN_BANNER.layoutRes ||
                itemViewType == HomeModuleType.COUNTDOWN_BANNER.layoutRes ||
                itemViewType == HomeModuleType.SPLIT_BANNER.layoutRes
    }
}
