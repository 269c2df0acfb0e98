/*
 * Persists per-operation display settings and the catalog marketing insert in a private
 * SharedPreferences file and exposes them as read-only properties. saveOperationInfo is the main
 * write path: it derives each setting from the operation through OperationSettingsKt, writes them
 * in one edit, then stores or clears the marketing insert. Readers get a fixed default when a key
 * was never written: -1 for the numeric settings, and false or true for flags. Values read before
 * the first save therefore reflect those defaults rather than any operation.
 */
package com.garrinia.business.operations

import android.content.Context
import android.content.SharedPreferences
import com.garrinia.features.operation.model.MarketingInsert
import com.garrinia.features.operation.model.MarketingInsertCallToActionOptions
import com.garrinia.features.operation.model.MarketingInsertGradient
import com.garrinia.features.operation.model.OperationInfo
import com.garrinia.manager.UserSettings

class OperationPreferences(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE)

    /**
     * Empty string when no call-to-action text has been stored or after clearCallToActionDisplay.
     */
    val callToActionDisplay: String
        get() = preferences.getString(KEY_CALL_TO_ACTION_DISPLAY, "")!!

    /**
     * A stored position of -1, or no position at all, means no insert; saveMarketingInsert(null)
     * removes the position key, so a later read returns null. Otherwise missing text, colour and
     * call-to-action values come back as empty strings rather than null.
     */
    fun getMarketingInsert(): MarketingInsert? {
        val position = preferences.getInt(KEY_POSITION_CATALOG_INSERT, -1)

        return if (position == -1) {
            null
        } else {
            val title = preferences.getString(KEY_TITLE_CATALOG_INSERT, "").orEmpty()
            val content = preferences.getString(KEY_CONTENT_CATALOG_INSERT, "").orEmpty()
            val ctaContent = preferences.getString(KEY_CTA_CONTENT_CATALOG_INSERT, "").orEmpty()
            val ctaUrl = preferences.getString(KEY_CTA_URL_CATALOG_INSERT, "").orEmpty()
            val fromHexa = preferences.getString(KEY_FROM_HEXA_GRADIENT_INSERT, "").orEmpty()
            val toHexa = preferences.getString(KEY_TO_HEXA_GRADIENT_INSERT, "").orEmpty()
            val backgroundColor = preferences.getString(KEY_BACKGROUND_COLOR_INSERT, "").orEmpty()

            MarketingInsert(
                title = title,
                content = content,
                position = position,
                callToActionOptions = MarketingInsertCallToActionOptions(ctaContent, ctaUrl),
                backgroundColor = backgroundColor,
                gradient = MarketingInsertGradient(fromHexa, toHexa)
            )
        }
    }

    /**
     * -1 when unset, like the other two integer settings below.
     */
    val maxDiscountRange: Int
        get() = preferences.getInt(KEY_MAX_DISCOUNT_RANGE, -1)

    val minDiscountRange: Int
        get() = preferences.getInt(KEY_MIN_DISCOUNT_RANGE, -1)

    val sectorId: Int
        get() = preferences.getInt(KEY_SECTOR_ID, -1)

    /**
     * Auto cross-sell and auto ranking flags default to false when unset.
     */
    val isAutoCrossSellActivated: Boolean
        get() = preferences.getBoolean(KEY_IS_AUTO_CROSS_SELL_ACTIVATED, false)

    val isAutoRankingActivated: Boolean
        get() = preferences.getBoolean(KEY_IS_AUTO_RANKING_ACTIVATED, false)

    /**
     * Retail price and shipping default to shown (true) when unset, unlike the other flags, which
     * default to false.
     */
    val isRetailPriceDisplayed: Boolean
        get() = preferences.getBoolean(KEY_IS_RETAIL_PRICE_DISPLAYED, true)

    val isRetailPriceLinkedToDiscount: Boolean
        get() = preferences.getBoolean(KEY_RETAIL_PRICE_LINKED_TO_DISCOUNT, false)

    val isShippingDisplayed: Boolean
        get() = preferences.getBoolean(KEY_IS_SHIPPING_DISPLAYED, true)

    /**
     * Also drops the hide-quantity flag, so isQuantityHidden reads false until settings are saved
     * again.
     */
    fun clearCallToActionDisplay() {
        preferences
            .edit()
            .remove(KEY_CALL_TO_ACTION_DISPLAY)
            .remove(KEY_HIDE_QUANTITY)
            .apply()
    }

    /**
     * A non-null insert overwrites the stored fields. A null gradient passes null to putString,
     * which SharedPreferences treats as removing that key, so the colour later reads as an empty
     * string.
     */
    fun saveMarketingInsert(marketingInsert: MarketingInsert?) {
        if (marketingInsert != null) {
            preferences
                .edit()
                .putString(KEY_TITLE_CATALOG_INSERT, marketingInsert.title)
                .putString(KEY_CONTENT_CATALOG_INSERT, marketingInsert.content)
                .putInt(KEY_POSITION_CATALOG_INSERT, marketingInsert.position)
                .putString(KEY_FROM_HEXA_GRADIENT_INSERT, marketingInsert.gradient?.fromHexa)
                .putString(KEY_TO_HEXA_GRADIENT_INSERT, marketingInsert.gradient?.toHexa)
                .putString(KEY_BACKGROUND_COLOR_INSERT, marketingInsert.backgroundColor)
                .apply()

            // The call-to-action pair goes through its own edit: stored when present, removed
            // otherwise, so a previous insert's call to action does not carry over to a new insert
            // without one. apply updates memory at once and writes to disk in the background.
            val callToActionOptions = marketingInsert.callToActionOptions

            if (callToActionOptions != null) {
                preferences
                    .edit()
                    .putString(KEY_CTA_CONTENT_CATALOG_INSERT, callToActionOptions.content)
                    .putString(KEY_CTA_URL_CATALOG_INSERT, callToActionOptions.url)
                    .apply()
            } else {
                preferences
                    .edit()
                    .remove(KEY_CTA_CONTENT_CATALOG_INSERT)
                    .remove(KEY_CTA_URL_CATALOG_INSERT)
                    .apply()
            }
        } else {
            // Clearing removes the position key, which alone makes getMarketingInsert return null.
            preferences
                .edit()
                .remove(KEY_TITLE_CATALOG_INSERT)
                .remove(KEY_CONTENT_CATALOG_INSERT)
                .remove(KEY_POSITION_CATALOG_INSERT)
                .remove(KEY_FROM_HEXA_GRADIENT_INSERT)
                .remove(KEY_TO_HEXA_GRADIENT_INSERT)
                .remove(KEY_BACKGROUND_COLOR_INSERT)
                .apply()
        }
    }

    /**
     * A null operation or null trade leaves any stored insert untouched; a trade without an insert
     * clears it.
     */
    fun saveMarketingInsertFromOperation(operation: OperationInfo?) {
        if (operation?.trade != null) {
            val marketingInsert = operation.trade?.marketingInsert

            if (marketingInsert != null) {
                saveMarketingInsert(marketingInsert)
            } else {
                saveMarketingInsert(null)
            }
        }
    }

    /**
     * These display flags are written by saveSettings and default to false when unset.
     */
    val isDiscountsDisplayed: Boolean
        get() = preferences.getBoolean(KEY_DISCOUNTS_HAVE_TO_BE_DISPLAYED, false)

    val isColorFilterDisplayed: Boolean
        get() = preferences.getBoolean(KEY_DISPLAY_COLOR_FILTER, false)

    val isQuantityHidden: Boolean
        get() = preferences.getBoolean(KEY_HIDE_QUANTITY, false)

    val isZeroPricesDisplayed: Boolean
        get() = preferences.getBoolean(KEY_ZERO_PRICES_HAVE_TO_BE_DISPLAYED, false)

    /**
     * Also sets the current-operation eligibility in UserSettings from the delivery pass check,
     * before any preference is written.
     */
    private fun saveSettings(operation: OperationInfo) {
        UserSettings.setCurrentOperationEligible(OperationSettingsKt.isDeliveryPassAvailable(operation))

        val areDiscountsDisplayed = OperationSettingsKt.getDiscountsVisibility(operation)
        val areZeroPricesDisplayed = OperationSettingsKt.isZeroPriceDisplayed(operation)
        val isColorFilterDisplayed = OperationSettingsKt.isColorFilterEnabled(operation)
        val minimumDiscountRange = OperationSettingsKt.getDiscountRangeStart(operation)
        val maximumDiscountRate = OperationSettingsKt.getDiscountRangeEnd(operation)
        val sectorId = OperationSettingsKt.getSectorIdValue(operation)
        val isRetailPriceLinkedToDiscount = OperationSettingsKt.isRetailLinkedToDiscount(operation)
        val isRetailPriceDisplayed = OperationSettingsKt.getRetailPriceVisibility(operation)
        val callToActionDisplay = OperationSettingsKt.getCallToActionText(operation)
        val isQuantityHidden = OperationSettingsKt.isQuantityHidden(operation)
        val isAutoRankingActivated = OperationSettingsKt.isAutoRankingEnabled(operation)
        val isShippingDisplayed = OperationSettingsKt.isShippingVisible(operation)
        val isAutoCrossSellActivated = OperationSettingsKt.isAutoCrossSellEnabled(operation)

        // Every setting is written in a single edit applied once at the end. If any value asserted
        // with !! is null, a NullPointerException is thrown before apply and none of these keys
        // change, though the UserSettings eligibility has already been set.
        preferences
            .edit()
            .putBoolean(KEY_DISCOUNTS_HAVE_TO_BE_DISPLAYED, areDiscountsDisplayed!!)
            .putBoolean(KEY_ZERO_PRICES_HAVE_TO_BE_DISPLAYED, areZeroPricesDisplayed)
            .putBoolean(KEY_DISPLAY_COLOR_FILTER, isColorFilterDisplayed)
            .putInt(KEY_MIN_DISCOUNT_RANGE, minimumDiscountRange!!)
            .putString(KEY_CALL_TO_ACTION_DISPLAY, callToActionDisplay)
            .putBoolean(KEY_HIDE_QUANTITY, isQuantityHidden)
            .putInt(KEY_MAX_DISCOUNT_RANGE, maximumDiscountRate!!)
            .putInt(KEY_SECTOR_ID, sectorId!!)
            .putBoolean(KEY_RETAIL_PRICE_LINKED_TO_DISCOUNT, isRetailPriceLinkedToDiscount!!)
            .putBoolean(KEY_IS_RETAIL_PRICE_DISPLAYED, isRetailPriceDisplayed!!)
            .putBoolean(KEY_IS_AUTO_RANKING_ACTIVATED, isAutoRankingActivated)
            .putBoolean(KEY_IS_SHIPPING_DISPLAYED, isShippingDisplayed)
            .putBoolean(KEY_IS_AUTO_CROSS_SELL_ACTIVATED, isAutoCrossSellActivated)
            .apply()
    }

    /**
     * Settings are saved before the marketing insert; each step applies its own edit.
     */
    fun saveOperationInfo(operation: OperationInfo) {
        saveSettings(operation)
        saveMarketingInsertFromOperation(operation)
    }

    companion object {
        /**
         * Name of the preferences file. It and the key strings below identify stored data, so
         * renaming any of them makes previously saved values unreadable under the new name.
         */
        private const val KEY_PREFS = "VP_BOOM_SETTINGS"
        private const val KEY_DISPLAY_COLOR_FILTER = "DISPLAY_COLOR_FILTER"
        private const val KEY_DISCOUNTS_HAVE_TO_BE_DISPLAYED = "DISCOUNTS_HAVE_TO_BE_DISPLAYED"
        private const val KEY_MIN_DISCOUNT_RANGE = "MIN_DISCOUNT_RANGE"
        private const val KEY_MAX_DISCOUNT_RANGE = "MAX_DISCOUNT_RANGE"
        private const val KEY_CALL_TO_ACTION_DISPLAY = "CALL_TO_ACTION_DISPLAY"
        private const val KEY_HIDE_QUANTITY = "HIDE_QUANTITY"
        private const val KEY_ZERO_PRICES_HAVE_TO_BE_DISPLAYED = "ZERO_PRICES_HAVE_TO_BE_DISPLAYED"
        private const val KEY_SECTOR_ID = "SECTOR_ID"
        private const val KEY_RETAIL_PRICE_LINKED_TO_DISCOUNT = "RETAIL_PRICE_LINKED_TO_DISCOUNT"
        private const val KEY_IS_RETAIL_PRICE_DISPLAYED = "IS_RETAIL_PRICE_DISPLAYED"
        private const val KEY_CONTENT_CATALOG_INSERT = "CONTENT_CATALOG_INSERT"
        private const val KEY_POSITION_CATALOG_INSERT = "POSITION_CATALOG_INSERT"
        private const val KEY_TITLE_CATALOG_INSERT = "TITLE_CATALOG_INSERT"
        private const val KEY_CTA_CONTENT_CATALOG_INSERT = "CTA_CONTENT_CATALOG_INSERT"
        private const val KEY_CTA_URL_CATALOG_INSERT = "CTA_URL_CATALOG_INSERT"
        private const val KEY_FROM_HEXA_GRADIENT_INSERT = "FROM_HEXA_GRADIENT_INSERT"
        private const val KEY_TO_HEXA_GRADIENT_INSERT = "TO_HEXA_GRADIENT_INSERT"
        private const val KEY_BACKGROUND_COLOR_INSERT = "BACKGROUND_COLOR_INSERT"
        private const val KEY_IS_AUTO_RANKING_ACTIVATED = "IS_AUTO_RANKING_ACTIVATED"
        private const val KEY_IS_SHIPPING_DISPLAYED = "IS_SHIPPING_DISPLAYED"
        private const val KEY_IS_AUTO_CROSS_SELL_ACTIVATED = "IS_AUTO_CROSS_SELL_ACTIVATED"
    }
}
