/*
 * Groups static helpers for catalog screens: A/B-test flag checks read from ABTestManager, and a
 * stock label derived from the share of unavailable product families. The stock path runs
 * getStockLabel, then getStockCode, then getUnavailablePercentage, then countUnavailableFamilies.
 * Both stock entry points are gated by isColoredBlockVariant, so outside that variant both label
 * and code are null. Site ids are mapped to A/B markets before per-market variants are looked up.
 */
package com.garrinia.features.catalog.utils

import com.garrinia.manager.CatalogVariant
import com.garrinia.manager.FeedbackVariant
import com.garrinia.manager.FlashSalesVariant
import com.garrinia.manager.OrderPipeVariant
import com.garrinia.manager.ToggleState
import com.garrinia.manager.abtesting.ABTestManager
import com.garrinia.manager.abtesting.AbTestMarket
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.ProductFamily
import timber.log.Timber
import kotlin.text.replace

object CatalogUtils {
    @JvmStatic
    fun getStockLabel(operation: Operation, families: List<ProductFamily>?): String? {
        if (!isColoredBlockVariant) return null
        val stockCode = getStockCode(operation, families)
        if (stockCode != null) {
            when (stockCode) {
                "FULL" -> return "Full"
                "HALF" -> return "Half"
                "FEW" -> return "Few"
                "LAST" -> return "Last"
                "EMPTY" -> return "Empty"
            }
        }
        return null
    }

    @JvmStatic
    fun getStockCode(operation: Operation, families: List<ProductFamily>?): String? {
        if (!isColoredBlockVariant) return null
        // The percentage is truncated toward zero: 2 of 3 unavailable families gives 66.67, then
        // 66, which is FEW.
        val unavailablePercentage = getUnavailablePercentage(operation, families).toInt()
        // An empty or null family list gives 0 percent, so it reads as FULL.
        if (unavailablePercentage < 50) return "FULL"
        if (unavailablePercentage in 50..59) return "HALF"
        if (unavailablePercentage in 60..69) return "FEW"
        // Only 100 percent, where every family is unavailable, reaches EMPTY; 99.9 truncates to 99
        // and stays LAST.
        return if (unavailablePercentage in 70..99) {
            "LAST"
        } else "EMPTY"
    }

    @JvmStatic
    fun normalizeImageUrl(imageUri: String): String {
        // Replaces every occurrence of the /00_ segment with /01_, not only the first; URLs
        // without it are returned unchanged.
        return imageUri.replace("/00_", "/01_")
    }

    @JvmStatic
    val isFeedbackEnabled: Boolean
        get() = ABTestManager.feedbackVariant == FeedbackVariant.VAR_GETFEEDBACK_ENABLED.value

    @JvmStatic
    fun isMediaCatalogEnabled(siteId: Int): Boolean {
        // Requires both membership in the media catalog test for this site and a variant value
        // equal to the lowercased enum name.
        return ABTestManager.isInSalesAbMediaCatalog(siteId) && ABTestManager.salesAbMediaCatalogVariant == CatalogVariant.VAR1_MEDIACATALOG.name.lowercase()
    }

    @JvmStatic
    fun isSiteVariantEnabled(siteId: Int): Boolean {
        val variant = toSiteVariant(siteId)
        // An unmapped site id queries the variant for AbTestMarket.NONE.
        return ABTestManager.getAccountNativeAddressManagerVariant(variant) == ToggleState.ENABLED.value
    }

    @JvmStatic
    val isNewFlashSalesEnabled: Boolean
        get() = ABTestManager.getFlashSalesFlowVariant() == FlashSalesVariant.VAR_NEW_FLASH_SALES.value

    @JvmStatic
    val isNewOrderPipeEnabled: Boolean
        get() = ABTestManager.orderPipeFlowNewCartAndroidVariant == OrderPipeVariant.VAR2_NEW_ORDER_PIPE.value
                && (ABTestManager.getOrderPipeFlowNewCartVariant() == OrderPipeVariant.VAR2_NEW_ORDER_PIPE.value
                        || ABTestManager.orderPipeFlowItalyVariant == OrderPipeVariant.VAR2_NEW_ORDER_PIPE.value
                        || ABTestManager.orderPipeFlowGermanyVariant == OrderPipeVariant.VAR2_NEW_ORDER_PIPE.value)

    @JvmStatic
    fun isSiteVariantActive(siteId: Int): Boolean {
        val variant = toSiteVariant(siteId)
        return ABTestManager.getReturnFlowRevampVariant(variant) == ToggleState.ENABLED.value
    }

    private fun countUnavailableFamilies(operation: Operation, families: List<ProductFamily>): Int {
        val isQueueStockActive = operation.isQueueStockActive
        var count = 0
        if (families.isNotEmpty()) {
            for (family in families) {
                val stockStatus = family.stockStatus
                // Status 0 always counts; status 2 counts only while the stock queue is inactive
                if (stockStatus == 0 || (stockStatus == 2 && !isQueueStockActive)) {
                    count++
                }
            }
        }
        return count
    }

    private fun getUnavailablePercentage(operation: Operation, families: List<ProductFamily>?): Float {
        return if (families?.isNotEmpty() == true) {
            val count = countUnavailableFamilies(operation, families).toFloat()
            // The count is converted to Float first, so 1 unavailable of 4 families gives 1 / 4 *
            // 100 = 25 rather than integer division to 0.
            count / families.size * 100f
        } else 0f
    }

    /**
     * Any id not listed, such as 5, logs a debug message and yields NONE instead of failing.
     */
    private fun toSiteVariant(siteId: Int): AbTestMarket {
        return when (siteId) {
            1 -> AbTestMarket.FR
            2 -> AbTestMarket.DE
            4 -> AbTestMarket.IT
            6 -> AbTestMarket.BE
            3 -> AbTestMarket.ES
            7 -> AbTestMarket.AT
            8 -> AbTestMarket.NL
            69 -> AbTestMarket.PVL_IT
            66 -> AbTestMarket.PVL_ES
            71 -> AbTestMarket.VEX_BE_NL
            70 -> AbTestMarket.VEX_BE_FR
            73 -> AbTestMarket.VEX_LU
            76 -> AbTestMarket.VEX_NL
            else -> {
                Timber.d("AB Test - Cannot map current siteId $siteId to any SiteVariant")
                AbTestMarket.NONE
            }
        }
    }

    /**
     * True only when the availability test variant equals var2_coloredblock exactly, case
     * included.
     */
    val isColoredBlockVariant: Boolean
        get() = ABTestManager.salesTestAvailabilityVariant == "var2_coloredblock"
}
