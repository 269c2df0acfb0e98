/*
 * Describes one option by id, name, quantity, tooltip and pricing, with a stock label that may be
 * null.
 */
package com.dornero.flashsales.productdetails.domain.entity

import androidx.annotation.Keep
import com.dornero.flashsales.core.entity.Pricing

@Keep
data class Option(
    val stockLabel: String?,
    val quantity: Int,
    val name: String,
    val tooltip: Tooltip,
    val id: String,
    val pricing: Pricing
)
