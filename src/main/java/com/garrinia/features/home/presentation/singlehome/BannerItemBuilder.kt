/*
 * Picks how many of a paginated section's banners to show: all of them when the helper reports no
 * pages or the last item, otherwise a prefix that grows with the page number.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.domain.PaginationHelper
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.PaginatedSectionModuleView

class BannerItemBuilder(private val paginationHelper: PaginationHelper) {

    fun buildBanners(module: PaginatedSectionModuleView, pageDisplaySize: Int): List<HomeModuleItem> {
        val paginationProgress = module.pagination.progress
        val hasPages = paginationHelper.hasPages(paginationProgress)
        val isLastItem = paginationHelper.isLastItem(paginationProgress, module.currentPage)
        return if (shouldShowAll(hasPages, isLastItem)) {
            module.banners
        } else {
            // Keeps earlier pages plus pageDisplaySize more; e.g. pageBannerMaxCount 4,
            // currentPage 1, pageDisplaySize 2 takes 10, or the whole list if it is shorter.
            module.banners.take(module.pagination.pageBannerMaxCount * (module.currentPage + 1) + pageDisplaySize)
        }
    }

    fun shouldShowAll(hasPages: Boolean, isLastItem: Boolean) = !hasPages || isLastItem
}
