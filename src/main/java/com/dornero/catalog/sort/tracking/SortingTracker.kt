/*
 * Sends a Mixpanel click event when the user picks a catalogue sort order, tagged with the page
 * name and sale information carried by the SortParameter and a text label for the chosen order.
 */
package com.dornero.catalog.sort.tracking

import android.content.Context
import com.dornero.flashsales.core.entity.SortOrder
import com.dornero.flashsales.core.entity.SortParameter
import com.dornero.flashsales.core.tracking.withSaleInfo
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class SortingTracker(private val context: Context) {
    private fun getSortTypeLabel(sortType: SortOrder): String {
        // The when has no else branch, so every SortOrder constant must have a label here for this
        // to compile.
        return when (sortType) {
            SortOrder.PERTINENCE -> "Pertinence"
            SortOrder.LOW_TO_HIGH_PRICE -> "Ascendant"
            SortOrder.HIGH_TO_LOW_PRICE -> "Descendant"
        }
    }

    fun trackSortSelection(sortParameter: SortParameter, sortType: SortOrder) {
        MixpanelEvent2.EventBuilder.forEvent("Sort Catalogue")
            .pageName2(sortParameter.catalogTrackingInfo?.eventName)
            .clickInteraction()
            .withSaleInfo(sortParameter.saleInfoEvent)
            .putProperty("Sorting Category", getSortTypeLabel(sortType))
            .track(context)
    }
}
