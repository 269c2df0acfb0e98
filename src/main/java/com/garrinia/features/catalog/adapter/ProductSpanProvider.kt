/*
 * Maps a catalog display mode to a span count, using a smaller table when the device resources
 * report a tablet and a fuller one otherwise.
 */
package com.garrinia.features.catalog.adapter

import android.content.Context
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet

class ProductSpanProvider(val context: Context) {

    fun getSpanCount(mode: Int): Int {
        val resources = context.resources
        // Example: mode 3 gives 3 spans on a phone but 1 on a tablet.
        return if (resources.isTablet) getCompactSpanCount(mode) else getSpanCountForMode(mode)
    }

    fun getSpanCountForMode(mode: Int): Int =
        when (mode) {
            4 -> 4
            2 -> 2
            3 ->  3
            else -> 1
        }

    private fun getCompactSpanCount(mode: Int): Int =
        when (mode) {
            4 ->  2
            else -> 1
        }
}
