/*
 * Turns product reasons and the return method into the flat strings used as tracking property
 * values.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.tracker

import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation

class ReturnsTrackFormatter : TrackFormatter {

    /**
     * Joins entries as "id: description" separated by ';' in map iteration order, e.g. {12 to
     * "Damaged", 7 to "Too big"} gives "12: Damaged;7: Too big"; an empty map gives "".
     */
    override fun formatProducts(reasonDescription: Map<Long, String>): String {
        return reasonDescription.entries.joinToString(";") { "${it.key}: ${it.value}" }
    }

    override fun formatReturnMethod(presentation: ReturnMethodPresentation?): String {
        // Null and any other subtype both fall to the empty string.
        return when (presentation) {
            is ReturnMethodPresentation.HomePickup -> "Home Pickup"
            is ReturnMethodPresentation.DropPoint -> "Drop Point"
            else -> ""
        }
    }
}
