/*
 * Holds a banner's texts, position, color scheme and optional redirect target.
 */
package com.dornero.catalog.domain.entity

import androidx.annotation.Keep

@Keep
data class Banner(
    val redirect: Redirect?,
    val position: Int,
    val title: String,
    val body: String,
    val colors: Colors
)
