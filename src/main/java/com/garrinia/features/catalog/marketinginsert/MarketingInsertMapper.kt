/*
 * Converts a stored marketing insert into two models: a small insert model for click handling,
 * holding the position and call-to-action URL, and a UI model with texts and resolved color ints.
 * Color strings are parsed with Color.parseColor, and an empty string falls back to a color
 * resource resolved through the held context. The background always resolves to a color.
 */
package com.garrinia.features.catalog.marketinginsert

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.garrinia.R
import com.garrinia.features.operation.model.MarketingInsert

class MarketingInsertMapper internal constructor(private val context: Context) {

    fun toInsertModel(marketingInsert: MarketingInsert): MarketingInsertModel {
        return MarketingInsertModel(marketingInsert.position, marketingInsert.callToActionOptions?.url)
    }

    fun toUiModel(marketingInsert: MarketingInsert): MarketingInsertUiModel {
        return MarketingInsertUiModel(
            marketingInsert.title,
            marketingInsert.content,
            marketingInsert.callToActionOptions?.content,
            marketingInsert.gradient?.let { parseFromColor(it.fromHexa) },
            marketingInsert.gradient?.let { parseToColor(it.toHexa) },
            parseBackgroundColor(marketingInsert.backgroundColor)
        )
    }

    private fun parseColor(hexaColor: String, @ColorRes defaultValue: Int): Int {
        // Only emptiness is checked; a non-empty string that Color.parseColor cannot read, such as
        // "#12", throws IllegalArgumentException.
        return if (hexaColor.isNotEmpty()) {
            Color.parseColor(hexaColor)
        } else {
            ContextCompat.getColor(context, defaultValue)
        }
    }

    private fun parseBackgroundColor(hexaColor: String): Int {
        return parseColor(hexaColor, R.color.default_background_marketing_insert)
    }

    private fun parseFromColor(hexaColor: String): Int {
        return parseColor(hexaColor, R.color.pink)
    }

    private fun parseToColor(hexaColor: String): Int {
        return parseColor(hexaColor, R.color.default_end_color_marketing_insert)
    }
}
