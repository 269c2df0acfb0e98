/*
 * Maps highlight module banners to home banner items, skipping fragments that are not the
 * AsHighlightBanner variant and resolving redirects through the injected RedirectMapper. The list
 * method filters the banners and passes each one it keeps to the public single-banner method,
 * which can also be called directly.
 */
package com.garrinia.features.home.remote.mapper.banner

import com.garrinia.features.home.domain.model.Banner2 as HighlightBannerItem
import com.garrinia.features.home.domain.model.Redirect2 as RedirectAction
import com.garrinia.features.home.remote.mapper.RedirectMapper
import com.garrinia.navigation.fragment.HighlightBanner
import com.garrinia.navigation.fragment.HighlightModuleV2
import com.garrinia.navigation.fragment.Redirect

class HighlightBannerMapper(
    private val redirectMapper: RedirectMapper
) {

    /**
     * Output order follows input order, with non-matching variants removed. An empty input list
     * yields an empty result.
     */
    fun mapHighlightBanners(banners: List<HighlightModuleV2.Banner2>): List<HighlightBannerItem> {
        return banners.mapNotNull {
            (it.fragments().highlightBanner() as? HighlightBanner.AsHighlightBanner)?.let { banner ->
                mapHighlightBanner(banner)
            }
        }
    }

    /**
     * A missing id becomes -1 and missing text fields become empty; the fragment carries no display
     * order, so it is -1.
     */
    fun mapHighlightBanner(highlightBanner: HighlightBanner.AsHighlightBanner): HighlightBannerItem {
        return highlightBanner.let {
            HighlightBannerItem(
                id = it.id?.toLong() ?: -1,
                imageUrl = it.image?.url ?: "",
                name = it.name ?: "",
                description = it.description ?: "",
                placeholder = it.placeholder ?: "",
                redirect = mapRedirect(it.redirect?.fragments?.redirect),
                displayOrder = -1
            )
        }
    }

    /**
     * A null redirect fragment maps to EmptyHomeItem.
     */
    private fun mapRedirect(redirectFragment: Redirect?): RedirectAction {
        return redirectMapper.mapRedirect(redirectFragment)
    }
}
