/*
 * Three nullable color integers: gradient start, gradient end and background.
 */
package com.dornero.catalog.ui.adapter.products

data class MarketingColors(
    val gradientFrom: Int?,
    val gradientTo: Int?,
    val background: Int?
)
