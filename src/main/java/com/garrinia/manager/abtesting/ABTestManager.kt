/*
 * Stores and reads A/B test state kept in AbTestPrefs. applyVariations and applyFilters save each
 * experiment's variation name and filter element list under the experiment key, and the getters
 * read them back by AbTest key values. The market-specific getters append the market code to that
 * key. initialize starts AbTestService only when TrackingPrefs enables A/B tests, then notifies
 * the listener in both cases.
 */
package com.garrinia.manager.abtesting

import android.content.Context
import com.garrinia.core.utils.JsonUtils
import com.garrinia.features.welcome.AbTestService
import com.garrinia.manager.AbTestPrefs
import com.garrinia.manager.TrackingPrefs
import com.garrinia.ws.result.login.ABTestExperimentsResult

object ABTestManager {
    @JvmStatic
    val salesTestAvailabilityVariant: String
        get() {
            val variant = AbTestPrefs.getTestingValue(AbTest.SALES_TEST_AVAILABILITY.value)
            val defaultVariant = "var4_original"
            // Only the two listed variants pass through. Any other stored value, including null
            // when no variation was applied, falls back to the default: a stored "var3_x" returns
            // "var4_original".
            return when (variant) {
                "var1_soldoutproducts", "var2_coloredblock" -> variant
                else -> defaultVariant
            }
        }

    @JvmStatic
    fun getFlashSalesFlowVariant(): String? {
        return AbTestPrefs.getTestingValue(AbTest.FLASH_SALES_FLOW.value)
    }

    @JvmStatic
    val feedbackVariant: String?
        get() = AbTestPrefs.getTestingValue(AbTest.GETFEEDBACK.value)

    @JvmStatic
    val salesAbMediaCatalogVariant: String?
        get() = AbTestPrefs.getTestingValue(AbTest.SALES_AB_MEDIA_CATALOG.value)

    @JvmStatic
    fun getAccountNativeAddressManagerVariant(siteVariant: AbTestMarket): String? {
        // The lookup key is the experiment value with the market code appended, so each market has
        // its own stored variation. applyVariations must have received exactly that concatenated
        // key for a value to be found.
        return AbTestPrefs.getTestingValue(
            AbTest.ACCOUNT_NATIVE_ADDRESS_MANAGER.value
                + siteVariant.code
        )
    }

    @JvmStatic
    val orderPipeFlowNewCartAndroidVariant: String?
        get() = AbTestPrefs.getTestingValue(AbTest.ORDER_PIPE_FLOW_NEW_CART_ANDROID.value)
    @JvmStatic
    val orderPipeFlowGermanyVariant: String?
        get() = AbTestPrefs.getTestingValue(AbTest.ORDER_PIPE_FLOW_GERMANY_VARIANT.value)

    @JvmStatic
    val orderPipeFlowItalyVariant: String?
        get() = AbTestPrefs.getTestingValue(AbTest.ORDER_PIPE_FLOW_ITALY_VARIANT.value)

    @JvmStatic
    fun getOrderPipeFlowNewCartVariant(): String? {
        return AbTestPrefs.getTestingValue(AbTest.ORDER_PIPE_FLOW_NEW_CART.value)
    }

    @JvmStatic
    fun getReturnFlowRevampVariant(siteVariant: AbTestMarket): String? {
        return AbTestPrefs
            .getTestingValue(AbTest.RETURN_FLOW_REVAMP.value + siteVariant.code)
    }

    @JvmStatic
    fun initialize(context: Context, listener: OnAbTestManagerInitializedListener) {
        if (TrackingPrefs.isAbTestEnabled()) {
            AbTestService.start(context)
        }
        // Called synchronously right after the start call, whether or not the service was started,
        // so it does not wait for the service to finish.
        listener.onInitialized()
    }

    @JvmStatic
    fun isInSalesAbMediaCatalog(id: Int): Boolean {
        val elementsData: String? =
            AbTestPrefs.getFilterValue(AbTest.SALES_AB_MEDIA_CATALOG.value)
        // Parses the JSON array written by applyFilters into an untyped list. An empty list, null
        // data or a parse that yields null all lead to false.
        val elements: MutableList<*>? = JsonUtils.fromJson(elementsData, MutableList::class.java)
        if (elements != null && !elements.isEmpty()) {
            val identifier = id.toString() + ""
            for (element in elements) {
                // Matching is by string equality against the id's decimal text, so id 42 matches
                // an element "42".
                if (element == identifier) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun applyVariations(experiments: Map<String, ABTestExperimentsResult.Experiment>) {
        // All stored variations are wiped first, so experiments missing from the map lose their
        // value and their getters return null until the next call.
        AbTestPrefs.clearTestingData()
        for ((key, value) in experiments) {
            val variation: ABTestExperimentsResult.Variation? = value.variation
            if (variation == null) {
                continue
            }
            // Experiments with no variation or a null name are skipped and keep no stored value.
            val name: String = variation.name ?: continue
            AbTestPrefs.setTestingValue(key, name)
        }
    }

    fun applyFilters(experiments: Map<String, ABTestExperimentsResult.Experiment>) {
        // Filters are wiped first in the same way, so only experiments in this map keep a filter
        // value.
        AbTestPrefs.clearFilters()
        for ((key, value) in experiments) {
            val filters: ABTestExperimentsResult.Filters? = value.filters
            if (filters == null) {
                continue
            }
            val filtersOperationId: ABTestExperimentsResult.FilterOperationId = filters.filtersOperationId ?: continue
            // An entry is stored only when filters, filtersOperationId and elements are all
            // present. The list is saved as JSON under the experiment key, the form
            // isInSalesAbMediaCatalog parses back.
            val elements: MutableList<String> = filtersOperationId.elements ?: continue
            val json: String = JsonUtils.toJson(elements)
            AbTestPrefs.setFilterValue(key, json)
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnAbTestManagerInitializedListener {
        fun onInitialized()
    }
}
