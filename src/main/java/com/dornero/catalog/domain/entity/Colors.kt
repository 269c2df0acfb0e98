/*
 * Pairs an overlay color string with a gradient for a banner's styling.
 */
package com.dornero.catalog.domain.entity

import androidx.annotation.Keep

@Keep
data class Colors(
    val overlay: String,
    val gradient: Gradient
)
