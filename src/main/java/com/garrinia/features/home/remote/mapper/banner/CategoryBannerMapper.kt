/*
 * Converts the banners of a carousel category module into image banners, resolving each banner's
 * redirect through the injected RedirectMapper.
 */
package com.garrinia.features.home.remote.mapper.banner

import com.garrinia.features.home.domain.model.ImageBanner
import com.garrinia.features.home.domain.model.Redirect2 as RedirectAction
import com.garrinia.features.home.remote.mapper.RedirectMapper
import com.garrinia.navigation.fragment.CarouselCategoryModule
import com.garrinia.navigation.fragment.CategoryBanner
import com.garrinia.navigation.fragment.Redirect

class CategoryBannerMapper(
    private val redirectMapper: RedirectMapper
) {

    /**
     * Banners whose fragment is not the AsCategoryBanner variant are dropped, so the result can be
     * shorter than the input. For example, three banners with one other variant yield two image
     * banners, in their original order.
     */
    fun mapCategoryBanners(banners: List<CarouselCategoryModule.Banner2>): List<ImageBanner> {
        return banners.mapNotNull { mapCategoryBanner(it.fragments().categoryBanner()) }
    }

    /**
     * Returns null for any other fragment variant. Otherwise a missing id becomes -1, missing text
     * fields become empty strings, and a missing redirect becomes EmptyHomeItem.
     */
    private fun mapCategoryBanner(categoryBanner: CategoryBanner): ImageBanner? {
        return (categoryBanner as? CategoryBanner.AsCategoryBanner)?.run {
            ImageBanner(
                id = id()?.toLong() ?: -1,
                imageUrl = image()?.url() ?: "",
                name = name() ?: "",
                placeholder = placeholder() ?: "",
                redirect = mapRedirect(redirect()?.fragments()?.redirect())
            )
        }
    }

    private fun mapRedirect(redirectFragment: Redirect?): RedirectAction {
        return redirectMapper.mapRedirect(redirectFragment)
    }
}
