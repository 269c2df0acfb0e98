/*
 * Turns a domain Banner into a MarketingBanner wrapped as a catalog insert item, converting its
 * gradient and overlay color strings into Android color ints; the three parse functions share one
 * extension.
 */
package com.dornero.catalog.presentation.mapper

import android.graphics.Color
import com.dornero.catalog.domain.entity.Banner
import com.dornero.catalog.domain.entity.Colors
import com.dornero.catalog.ui.adapter.products.CatalogItem
import com.dornero.catalog.ui.adapter.products.MarketingBanner
import com.dornero.catalog.ui.adapter.products.MarketingColors

class BannerMapper {

    fun parseOverlayColor(color: String?): Int? = color.parseColor()
    fun parseGradientFrom(color: String?): Int? = color.parseColor()
    fun parseGradientTo(color: String?): Int? = color.parseColor()

    /**
     * Arguments are positional, so their order must match the MarketingBanner constructor.
     */
    fun toBannerItem(banner: Banner): MarketingBanner =
        MarketingBanner(
            banner.redirect,
            banner.position,
            banner.title,
            banner.body,
            banner.colors.toBannerColors())

    private fun Colors.toBannerColors(): MarketingColors = MarketingColors(
        gradientFrom = parseGradientFrom(gradient.from),
        gradientTo = parseGradientTo(gradient.to),
        background = parseOverlayColor(overlay))

    /**
     * Null or empty input gives null; any other string goes to Color.parseColor, which throws
     * IllegalArgumentException on an unknown color.
     */
    fun String?.parseColor(): Int? = if (isNullOrEmpty().not()) Color.parseColor(this) else null

    fun toBannerElement(banner: Banner): CatalogItem.MarketingInsertItem =
        CatalogItem.MarketingInsertItem(toBannerItem(banner))

}
