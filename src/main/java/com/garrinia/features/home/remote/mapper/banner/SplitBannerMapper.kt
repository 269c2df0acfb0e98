/*
 * Converts an AsSplitBanner fragment into a SplitBanner2. The result holds a BannerHolder plus one
 * redirect per half, each resolved through RedirectMapper.
 */
package com.garrinia.features.home.remote.mapper.banner

import com.garrinia.features.home.domain.model.BannerHolder
import com.garrinia.features.home.domain.model.SplitBanner2
import com.garrinia.features.home.remote.mapper.RedirectMapper
import com.garrinia.navigation.fragment.SplitBanner

class SplitBannerMapper(private val redirectMapper: RedirectMapper) {

    /**
     * The id, image and business unit come from the NotNull accessors, with no fallback. Text
     * fields default to "", imageSize is fixed at 0 and categories are always empty.
     */
    fun mapSplitBanner(banner: SplitBanner.AsSplitBanner): SplitBanner2 = SplitBanner2(
        bannerHolder = BannerHolder(
            id = banner.idNotNull.toLong(),
            imageUrl = banner.imageNotNull.url ?: "",
            imageSize = 0,
            name = banner.name ?: "",
            operationCode = banner.operationCode ?: "",
            placeholder = banner.placeholder ?: "",
            categories = emptyList(),
            businessUnitId = banner.businessUnitNotNull,
        ),
        leftPart = SplitBanner2.RedirectHolder(redirectMapper.mapRedirect(banner.leftPart.redirect.fragments.redirect)),
        rightPart = SplitBanner2.RedirectHolder(redirectMapper.mapRedirect(banner.rightPart.redirect.fragments.redirect)),
    )
}
