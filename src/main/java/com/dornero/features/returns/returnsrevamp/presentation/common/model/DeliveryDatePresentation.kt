/*
 * Holds a date together with its already formatted display text.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model

import java.util.Date

data class DeliveryDatePresentation(
    val dateFormatted: String,
    val date: Date
)
