package com.garrinia.utils

import android.view.View
import com.garrinia.business.operations.OperationPreferences
import com.garrinia.ws.model.catalog.filters.CatalogFilter

/**
 * Decides, from the operation flags, whether discount and retail prices are shown on
 * product tiles.
 *
 * @property operationPreferences Read-only source of the operation flags the display reads.
 * @property catalogType Catalog kind; only checked for sector 1044.
 */
class PriceDisplayHelper(
    private val operationPreferences: OperationPreferences,
    private val catalogType: Int
) {
    /**
     * The three flags are read once, on first use, so a later change to operationPreferences is
     * not seen by this instance.
     */
    private val type: Int by lazy { operationPreferences.sectorId }
    private val minId: Int by lazy { operationPreferences.minDiscountRange }
    private val maxId: Int by lazy { operationPreferences.maxDiscountRange }

    /**
     * Tells whether the operation is a special one (auto-cross-sell).
     */
    fun isSpecialOperation(): Boolean = operationPreferences.isAutoCrossSellActivated

    /**
     * Tells whether the price should be shown based on the discount percentage and the
     * active operation flags. Sectors 1009 and 1034, and sector 1044 with catalog type 1,
     * use the fallback range.
     */
    fun showPrice(percentReduction: Int): Boolean {
        // Example: in sector 1009 with no range set, 30 shows the price and 60 hides it; in sector
        // 1044 with another catalog type, 60 shows it.
        return when {
            type == 1009 ||
                type == 1034 ||
                (type == 1044 &&
                    catalogType == 1) -> isWithinFallbackRange(percentReduction)
            else -> isWithinRange(percentReduction)
        }
    }

    /**
     * Same as [isWithinRange] except that, when no range is set (-1 / -1), the default
     * range is `0..34`.
     */
    private fun isWithinFallbackRange(percentReduction: Int): Boolean =
        when {
            // A range is used only when both bounds are set; a single -1 bound falls back to the
            // default range.
            minId != -1 && maxId != -1 -> {
                // With minId greater than maxId the range is empty, so no percentage shows the
                // price.
                operationPreferences.isDiscountsDisplayed &&
                    percentReduction in minId..maxId
            }
            else -> operationPreferences.isDiscountsDisplayed &&
                percentReduction >= 0 && percentReduction <= 34
        }

    /**
     * Default range 50..100 when no bounds are set: 50 and 100 show the price, 49 hides it.
     */
    private fun isWithinRange(percentReduction: Int): Boolean =
        when {
            minId != -1 && maxId != -1 -> {
                operationPreferences.isDiscountsDisplayed &&
                    percentReduction in minId..maxId
            }
            else -> operationPreferences.isDiscountsDisplayed &&
                percentReduction >= 50 && percentReduction <= 100
        }

    /** Layout A = retail price explicitly enabled. */
    fun isLayoutA(): Boolean = operationPreferences.isRetailPriceDisplayed

    /** Layout B = retail price linked to discount visibility. */
    fun isLayoutB(): Boolean = operationPreferences.isRetailPriceLinkedToDiscount

    /** Layout C = shipping display. */
    fun isLayoutC(): Boolean = operationPreferences.isShippingDisplayed

    /**
     * Returns [filters] without the colour entries when the operation does not expose the
     * colour filter.
     */
    fun removeColorFilters(filters: List<CatalogFilter>): List<CatalogFilter> {
        // The same list instance is returned here; otherwise a new filtered list.
        if (operationPreferences.isColorFilterDisplayed) return filters
        // Ids are matched case-insensitively, so "color" and "COLOR" are removed too.
        return filters.filterNot { it.id.equals("Color", ignoreCase = true) }
    }

    /**
     * Updates the supplied price TextViews' visibility based on the discount.
     */
    fun updatePriceVisibility(
        salePrice: android.widget.TextView?,
        retailPrice: android.widget.TextView?,
        percentReduction: Int
    ) {
        // In linked mode both prices follow the discount; otherwise the sale price follows the
        // retail-price flag and the retail price the discount.
        if (operationPreferences.isRetailPriceLinkedToDiscount) {
            retailPrice?.visibility = if (showPrice(percentReduction)) View.VISIBLE
                else View.INVISIBLE
            salePrice?.visibility = if (showPrice(percentReduction)) View.VISIBLE
                else View.INVISIBLE
        } else {
            // INVISIBLE keeps the view's space in the layout, so tiles keep their size when a
            // price is hidden.
            salePrice?.visibility = if (operationPreferences.isRetailPriceDisplayed) View.VISIBLE
                else View.INVISIBLE
            retailPrice?.visibility = if (showPrice(percentReduction)) View.VISIBLE
                else View.INVISIBLE
        }
    }

    /**
     * Updates the visibility of [retailTxt] from the discount computed out of [percent] and
     * [retailPriceInCents]; a zero [retailPriceInCents] always hides it.
     */
    fun updateRetailPrice(
        percent: Float,
        retailPriceInCents: Float,
        retailTxt: android.widget.TextView
    ) {
        // The percentage is derived from percent and retailPriceInCents before any flag is
        // checked.
        val ipercent = com.garrinia.utils.PriceFormatUtils
            .calculateDiscountPercentFloat(percent, retailPriceInCents)
        // Whatever this branch sets is kept unless the zero check below hides the view.
        if (operationPreferences.isRetailPriceLinkedToDiscount) {
            applyPriceVisibility(ipercent, retailTxt)
        } else {
            setRetailVisibility(retailTxt)
        }

        // This runs last: a zero retail price hides the view, any other value keeps the
        // visibility chosen by the flags.
        if (retailPriceInCents == 0f) retailTxt.visibility = View.INVISIBLE
    }

    /**
     * Sets [view] visibility from [showPrice] using the discount percentage [ipercent].
     */
    private fun applyPriceVisibility(ipercent: Int, view: android.widget.TextView) {
        view.visibility = if (showPrice(ipercent)) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sets [view] visibility from the retail-price display flag, ignoring the discount
     * percentage. Used when [OperationPreferences.isRetailPriceLinkedToDiscount] is off.
     */
    private fun setRetailVisibility(view: android.widget.TextView) {
        view.visibility = if (operationPreferences.isRetailPriceDisplayed) View.VISIBLE
            else View.INVISIBLE
    }

    /**
     * Appends " [text] [formattedPrice]" to [valueFormatted] when the operation should
     * display the retail price.
     */
    fun appendPriceText(
        ipercent: Int,
        valueFormatted: StringBuilder,
        text: String,
        formattedPrice: String
    ) {
        // Nothing is appended when the chosen check fails, so valueFormatted stays as passed in.
        if (operationPreferences.isRetailPriceLinkedToDiscount) {
            appendPriceWithFlag(ipercent, valueFormatted, text, formattedPrice)
        } else {
            appendPriceDefault(valueFormatted, text, formattedPrice)
        }
    }

    /** Discount-linked variant: appends only when the percentage is in range. */
    private fun appendPriceWithFlag(
        ipercent: Int,
        builder: StringBuilder,
        retailPriceText: String,
        textPrice: String
    ) {
        if (showPrice(ipercent)) {
            // Example: "from" and "59,90" append " from 59,90".
            builder.append(" ").append(retailPriceText).append(" ").append(textPrice)
        }
    }

    /** Default variant: appends whenever the retail-price display flag is on. */
    private fun appendPriceDefault(
        builder: StringBuilder,
        retailPriceText: String,
        textPrice: String
    ) {
        if (operationPreferences.isRetailPriceDisplayed) {
            builder.append(" ").append(retailPriceText).append(" ").append(textPrice)
        }
    }

    /** Tells whether discounts are displayed. */
    fun isRangeEnabled(): Boolean = operationPreferences.isDiscountsDisplayed

    /** Tells whether zero prices are displayed. */
    fun isPriceHidden(): Boolean = operationPreferences.isZeroPricesDisplayed
}
