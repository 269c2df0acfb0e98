/*
 * Supplies per-item offsets for a grid of home modules, using the item's layout resource as its
 * view type. Each side is picked by a when whose first matching branch wins, so row-position
 * checks, full-width membership and single-row membership take precedence over per-type values.
 * Resource dimensions are read once at construction, while the travel search offset is recomputed
 * on each call.
 */
package com.garrinia.features.home.ui.singlehome

import android.content.Context
import android.content.res.Resources
import com.garrinia.core.utils.kotlinx.lang.DimensionUtils
import com.garrinia.features.home.ui.R
import com.garrinia.utils.TextSpanUtils

class ModuleMarginCalculator(private val spanCount: Int, private val context: Context, private val firstRowMargin: Int) : ModuleMarginLookup {

    private val premiumMessageBottomMargin = DimensionUtils.dpToPx(16)
    private val sideMargin = DimensionUtils.dpToPx(16)

    private val defaultPadding = context.resources.getDimensionPixelSize(R.dimen.module_item_default_padding)
    private val categoryTopMargin = context.resources.getDimensionPixelSize(R.dimen.category_module_top_margin)
    private val horizontalMargin = TextSpanUtils.getOperationListMargin(context)
    private val xLargeMargin = context.resources.getDimensionPixelSize(R.dimen.margin_xlarge)
    private val subCategoriesTopPadding = context.resources.getDimensionPixelSize(R.dimen.sub_categories_module_top_padding)
    private val subCategoriesBottomPadding = context.resources.getDimensionPixelSize(R.dimen.sub_categories_module_bottom_padding)
    private val lastRowBottomPadding = context.resources.getDimensionPixelSize(R.dimen.last_home_row_bottom_padding)
    private val moduleHeaderTopPadding = context.resources.getDimensionPixelSize(R.dimen.module_header_top_padding)

    private val Int.isCategoryModule: Boolean
        get() = this == HomeModuleType.CAROUSEL_CATEGORIES.layoutRes ||
                this == HomeModuleType.TAG_CATEGORIES.layoutRes

    override fun computeTopMargin(viewType: Int, position: Int, spanIndex: Int): Int {
        val margin = when {
            // The first-row check runs before any type check, so a first-row item gets
            // firstRowMargin whatever its type.
            isFirstRow(position, spanIndex) -> firstRowMargin
            HomeModuleType.isFullWidthType(viewType) -> moduleHeaderTopPadding
            // The default padding is subtracted from the category margin: with values of 24 and 8,
            // the item gets 16.
            viewType.isCategoryModule -> categoryTopMargin - defaultPadding
            viewType == HomeModuleType.SUB_CATEGORIES.layoutRes -> subCategoriesTopPadding
            viewType == HomeModuleType.HIGHLIGHT_SUBMODULE.layoutRes -> sideMargin
            viewType == HomeModuleType.SUBMODULE_REDIRECT.layoutRes -> 0
            else -> defaultPadding
        }

        return margin
    }

    override fun computeRightMargin(viewType: Int, spanIndex: Int, spanSize: Int) = when {
        viewType.isFullWidthModule -> 0
        // A single-row module gets the horizontal margin on its right only when it ends the row;
        // otherwise it falls through to the later branches.
        viewType.isSingleRowModule && isRowFull(spanIndex, spanSize) -> horizontalMargin
        viewType == HomeModuleType.TRAVEL_SEARCH_BUTTON.layoutRes -> getTravelSearchButtonOffset()
        else -> defaultPadding
    }

    override fun computeLeftMargin(viewType: Int, spanIndex: Int) = when {
        viewType.isFullWidthModule -> 0
        viewType.isSingleRowModule && isFirstColumn(spanIndex) -> horizontalMargin
        viewType == HomeModuleType.TRAVEL_SEARCH_BUTTON.layoutRes -> getTravelSearchButtonOffset()
        else -> defaultPadding
    }

    override fun computeBottomMargin(viewType: Int, position: Int, spanIndex: Int, lastIsFull: Boolean, itemCount: Int) = when {
        isLastRow(position, spanIndex, lastIsFull, itemCount) -> lastRowBottomPadding
        viewType == HomeModuleType.SALES_HIGHLIGHT.layoutRes
                || viewType == HomeModuleType.BANNER_HEADER.layoutRes -> 0
        viewType == HomeModuleType.SUB_CATEGORIES.layoutRes -> subCategoriesBottomPadding
        viewType == HomeModuleType.PREMIUM_MESSAGE.layoutRes -> premiumMessageBottomMargin
        // Subtracting twice xLargeMargin can make this negative: 24 - 8 - 2 * 16 gives -16, which
        // pulls the next item upward.
        viewType.isCategoryModule -> categoryTopMargin - defaultPadding - (xLargeMargin * 2)
        else -> defaultPadding
    }

    override fun isFirstPosition(spanIndex: Int) = super.isFirstPosition(spanIndex)

    private fun isFirstColumn(spanIndex: Int) = isFirstPosition(spanIndex)

    /**
     * Position 0 always counts. Other positions before spanCount count only outside column 0. With
     * spanCount 2, position 1 at spanIndex 1 shares the row with position 0, while position 1 at
     * spanIndex 0 starts a new row.
     */
    private fun isFirstRow(position: Int, spanIndex: Int) = when {
        position == 0 -> true
        position < spanCount && spanIndex > 0 -> true
        else -> false
    }

    /**
     * With lastIsFull, only the final item is the last row. Otherwise any item within spanCount of
     * the end counts: itemCount 10 and spanCount 3 marks positions 8 and 9, but with spanCount 2
     * only position 9 passes.
     */
    private fun isLastRow(position: Int, spanIndex: Int, lastIsFull: Boolean, itemCount: Int) = when {
        lastIsFull && position < itemCount - 1 -> false // a full-width last item forms the last row alone
        itemCount - position < spanCount -> true
        else -> position == itemCount - 1
    }

    /**
     * True when the item reaches the right edge: spanCount 2, spanIndex 1 and spanSize 1 give 1 +
     * 1 == 2.
     */
    private fun isRowFull(spanIndex: Int, spanSize: Int) = spanIndex + spanSize == spanCount

    /**
     * Half of the screen width left over by the tablet button, so equal left and right offsets
     * centre it: a 1200 px screen and a 600 px button give 300 on each side. The width comes from
     * system display metrics, not from the RecyclerView.
     */
    private fun getTravelSearchButtonOffset() = (Resources.getSystem().displayMetrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen.item_travel_search_button_tablet_width)) / 2

    private val Int.isSingleRowModule: Boolean
        get() = this == HomeModuleType.ONE_DAY.layoutRes ||
                this == HomeModuleType.SALE_AND_CAMPAIGN_BANNER.layoutRes ||
                this == HomeModuleType.COUNTDOWN_BANNER.layoutRes ||
                this == HomeModuleType.SPLIT_BANNER.layoutRes ||
                this == HomeModuleType.DEFAULT_PAGINATED_MODULE_FOOTER.layoutRes ||
                this == HomeModuleType.TAG_CATEGORIES.layoutRes

    /**
     * These types get zero left and right offsets, and this check runs before the single-row and
     * travel search checks.
     */
    private val Int.isFullWidthModule: Boolean
        get() {
            return this == HomeModuleType.CAROUSEL_CATEGORIES.layoutRes ||
                    this == HomeModuleType.SALES_HIGHLIGHT.layoutRes ||
                    this == HomeModuleType.BANNER_HEADER.layoutRes ||
                    this == HomeModuleType.SUB_CATEGORIES.layoutRes ||
                    this == HomeModuleType.HIGHLIGHT_SUBMODULE.layoutRes ||
                    this == HomeModuleType.PRODUCT_SUBMODULE.layoutRes ||
                    this == HomeModuleType.UNIVERSE_MODULE.layoutRes ||
                    this == HomeModuleType.UNIVERSE_SUBMODULE.layoutRes ||
                    this == HomeModuleType.SALES_SUBMODULE_HEADER.layoutRes ||
                    this == HomeModuleType.SUBMODULE_REDIRECT.layoutRes ||
                    this == HomeModuleType.PREMIUM_MESSAGE.layoutRes
        }
}
