/*
 * Computes the margins around home list items. There are no horizontal margins. The top margin is
 * the edge margin for the first item, its own padding for sub-category modules, and zero
 * otherwise. The bottom spacing depends on the view type, and the last item gets none. Dimensions
 * are read once, in pixels, when the object is built. spanCount and isLastRow are ignored.
 */
package com.garrinia.features.home.ui.singlehome

import android.content.Context
import com.garrinia.core.utils.kotlinx.lang.DimensionUtils
import com.garrinia.features.home.ui.R

/**
 * Here, we will check for every view relative position: is it the first item in the list ? is it the last ?
 */
class SingleHomeMarginLookup(context: Context, private val edgeMargin: Int) :
    ModuleMarginLookup {

    private val defaultPadding =
        context.resources.getDimensionPixelSize(R.dimen.module_item_default_padding)

    private val subCategoriesBottomPadding =
        context.resources.getDimensionPixelSize(R.dimen.sub_categories_module_bottom_padding)

    private val subCategoriesTopPadding =
        context.resources.getDimensionPixelSize(R.dimen.sub_categories_module_top_padding)

    private val premiumMessageMargin =
        DimensionUtils.dpToPx(16)

    /**
     * Returns 0 for every view type and position, like computeRightMargin.
     */
    override fun computeLeftMargin(viewType: Int, position: Int): Int {
        return 0
    }

    override fun computeRightMargin(viewType: Int, position: Int, spanCount: Int): Int {
        return 0
    }

    override fun computeTopMargin(viewType: Int, position: Int, spanCount: Int): Int {
        return when {
            // Checked first, so a sub-category module at position 0 gets edgeMargin rather than
            // its own top padding.
            position == 0 -> edgeMargin
            viewType == HomeModuleType.SUB_CATEGORIES.layoutRes -> subCategoriesTopPadding
            else -> 0
        }
    }

    override fun computeBottomMargin(
        viewType: Int,
        position: Int,
        spanCount: Int,
        isLastRow: Boolean,
        count: Int
    ): Int {
        return when {
            // Checked before any type, so the final item never gets a bottom gap, whatever its
            // kind.
            isLastPosition(position, count) -> 0

            viewType == HomeModuleType.SUB_CATEGORIES.layoutRes -> subCategoriesBottomPadding

            viewType == HomeModuleType.PRODUCT_SUBMODULE.layoutRes -> 0

            // A fixed 16dp, converted to pixels once in premiumMessageMargin.
            viewType == HomeModuleType.PREMIUM_MESSAGE.layoutRes -> premiumMessageMargin

            else -> defaultPadding
        }
    }
}
