/*
 * Gives tablets fewer columns, turning FOUR into TWO and any other count into ONE, while other
 * devices keep the count they asked for.
 */
package com.dornero.catalog.presentation.helper

import android.content.Context
import com.dornero.catalog.ui.adapter.SpanCount
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet

class ColumnResolver(private val context: Context) {

    fun resolveColumnCount(columnCount: SpanCount): SpanCount =
        if (context.resources.isTablet) columnCount.toCompactColumns() else columnCount

    private fun SpanCount.toCompactColumns(): SpanCount = when (this) {
        SpanCount.FOUR -> SpanCount.TWO
        else -> SpanCount.ONE
    }

}
