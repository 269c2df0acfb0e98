/*
 * Adds tracking properties to Mixpanel events. applyFilters records each selected filter's value
 * name, and for each distinct owning catalog filter it records the filter name and a "name:value"
 * pair. Two helpers pick the variation id of the image-source offer and a thumbnail label from a
 * display type.
 */
package com.garrinia.marketplace.utils

import com.garrinia.marketplace.catalog.filters.model.CatalogFilter
import com.garrinia.marketplace.catalog.filters.SelectedFilters.SelectedFilter
import com.garrinia.marketplace.model.ProductOffer
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import org.json.JSONArray

object TrackingUtils {

    /**
     * Ajoute à l'évènement les univers, les sous-univers et les filtres utilisés parmi les filtres sélectionnés.
     */
    @JvmStatic
    fun applyFilters(builder: MixpanelEvent2.EventBuilder, selectedFilters: List<SelectedFilter>?, catalogFilters: List<CatalogFilter>?): MixpanelEvent2.EventBuilder {

        val validFilterValuesName = JSONArray()
        val validFilterUsed = JSONArray()
        val validFilterName = JSONArray()

        // If either list is null, the three arrays are still sent, empty.
        if (catalogFilters != null && selectedFilters != null) {

            val alreadyProcessedNames = ArrayList<String>()

            for (filter in selectedFilters) {

                val name = filter.name

                // A selected filter with no name falls back to its id.
                if (name != null) {
                    validFilterValuesName.put(name)
                } else {
                    validFilterValuesName.put(filter.id)
                }

                val filterName = findFilterName(filter, catalogFilters)

                // Only the first selection per catalog filter name is recorded. Red and Blue under
                // "Color" give one "Color" and one "Color:Red" entry. A null value name is
                // concatenated as "null".
                if (filterName != null && !alreadyProcessedNames.contains(filterName)) {

                    alreadyProcessedNames.add(filterName)

                    validFilterName.put(filterName)
                    validFilterUsed.put(filterName + ":" + filter.name)
                }
            }
        }

        return builder.filterUniverse(validFilterName)
                .puditJsonFilters(validFilterValuesName)
                .filterUsed(validFilterUsed)
    }

    /**
     * The search takes the first catalog filter whose id equals the selection's filter type id and
     * whose values are non-null. Nested values are checked before each value's own id. Because of
     * the fallback return, that filter's name is returned even when no value id matches. A filter
     * whose values are null is skipped.
     */
    private fun findFilterName(filter: SelectedFilter, availableFilters: List<CatalogFilter>): String? {

        val valueId = filter.id

        for (catalogFilter in availableFilters) {

            val catalogFilterValues = catalogFilter.values

            if (catalogFilterValues != null && catalogFilter.id == filter.filterTypeId) {

                for (catalogFilterValue in catalogFilterValues) {

                    val values = catalogFilterValue.values

                    if (values != null) {
                        for (value in values) {
                            if (value.id == valueId) {
                                return catalogFilter.name
                            }
                        }
                    }

                    if (catalogFilterValue.id == valueId) {
                        return catalogFilter.name
                    }
                }

                return catalogFilter.name
            }
        }

        return null
    }

    @JvmStatic
    fun findImageVariationId(offers: List<ProductOffer>?): String? {
        if (offers != null) {
            // Returns the variation id of the first offer flagged as the image source, or null
            // when the list is null or no offer is flagged.
            val offer = offers.firstOrNull { it.trackingIsImageSource } ?: return null
            return offer.trackingProductVariationId
        }

        return null
    }

    @JvmStatic
    fun getThumbnailLabel(displayType: Int, hasVideo: Boolean): String {
        // For display type 2 the label depends on video. 4 gives medium, 1 gives large, and any
        // other type, for example 0 or 3, gives small.
        return when (displayType) {
            2 -> return if (hasVideo) "Large thumbnail" else "Medium thumbnail"
            4 -> "Medium thumbnail"
            1 -> "Large thumbnail"
            else -> "Small thumbnail"
        }
    }
}
