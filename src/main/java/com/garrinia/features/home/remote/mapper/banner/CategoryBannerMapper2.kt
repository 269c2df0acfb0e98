/*
 * Converts category banner fragments into ImageBanner2 values, with redirects resolved through
 * RedirectMapper. Any banner that is not the AsCategoryBanner variant is dropped from the list.
 */
package com.garrinia.features.home.remote.mapper.banner

import com.garrinia.features.home.domain.model.ImageBanner2
import com.garrinia.features.home.remote.mapper.RedirectMapper
import com.garrinia.navigation.fragment.CategoryBanner
import com.garrinia.navigation.fragment.TagCategoryModule

class CategoryBannerMapper2(private val redirectMapper: RedirectMapper) {

    fun mapCategoryBanners(banners: List<TagCategoryModule.Banner2>): List<ImageBanner2> =
        banners.mapNotNull { mapCategoryBanner(it.fragments.categoryBanner) }

    fun mapCategoryBanner(b: CategoryBanner?): ImageBanner2? = if (b is CategoryBanner.AsCategoryBanner) {
        // A missing id becomes -1 and missing text or URL becomes "", so the domain object holds
        // no nulls.
        ImageBanner2(
            id = b.id()?.toLong() ?: -1L,
            imageUrl = b.image()?.url() ?: "",
            name = b.name() ?: "",
            placeholder = b.placeholder() ?: "",
            redirect = redirectMapper.mapRedirect(b.redirect()?.fragments()?.redirect())
        )
    } else {
        null
    }
}
