/*
 * Carries display texts and resolved color ints for a marketing insert; the gradient colors are
 * null when no gradient applies.
 */
package com.garrinia.features.catalog.marketinginsert

import androidx.annotation.ColorInt

data class MarketingInsertUiModel(
        val title: String?,
        val content: CharSequence?,
        val ctaText: String?,
        @get:ColorInt val fromColor: Int?,
        @get:ColorInt val toColor: Int?,
        @get:ColorInt val backgroundColor: Int?)
