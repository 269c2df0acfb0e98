/*
 * Carries a marketing insert's title, content, list position, colors and an optional redirect.
 */
package com.dornero.catalog.ui.adapter.products

import com.dornero.catalog.domain.entity.Redirect

data class MarketingBanner(
    val redirect: Redirect?,
    val position: Int,
    val title: String,
    val content: String,
    val colors: MarketingColors
)
