package com.garrinia.features.home.remote.mapper.banner

import com.garrinia.features.home.domain.model.HighlightBannerItem
import com.garrinia.features.home.domain.model.RedirectAction
import com.garrinia.features.home.remote.mapper.RedirectMapper
import com.garrinia.navigation.fragment.HighlightBanner
import com.garrinia.navigation.fragment.HighlightModuleV2
import com.garrinia.navigation.fragment.Redirect

/**
 * Maps highlight module banners into HighlightBannerItem values.
 */
internal class HighlightBannerMapper(
    private val redirectMapper: RedirectMapper
) {

    /**
     * Only HighlightBannerData fragments are kept. Other variants are skipped instead of causing a
     * failure.
     */
    fun mapHighlightBanners(banners: List<HighlightModuleV2.Banner>): List<HighlightBannerItem> {
        return banners.mapNotNull {
            (it.fragments().highlightBanner() as? HighlightBanner.HighlightBannerData)?.let { banner ->
                mapHighlightBanner(banner)
            }
        }
    }

    /**
     * A missing id or displayOrder becomes -1 and missing text fields become empty. The image URL
     * is read from label().
     */
    fun mapHighlightBanner(highlightBanner: HighlightBanner.HighlightBannerData): HighlightBannerItem {
        return highlightBanner.let {
            HighlightBannerItem(
                id = it.id()?.toLong() ?: -1,
                image = it.label()?.url() ?: "",
                name = it.name() ?: "",
                descriptionText = it.description() ?: "",
                placeHolder = it.placeholder() ?: "",
                redirect = mapRedirect(it.details()?.link()?.redirect()),
                displayOrder = it.displayOrder()?.toInt() ?: -1
            )
        }
    }

    /**
     * Shares the RedirectMapper, so a missing redirect becomes EmptyHomeItem.
     */
    private fun mapRedirect(redirectFragment: Redirect?): RedirectAction {
        return redirectMapper.mapRedirect(redirectFragment)
    }
}
