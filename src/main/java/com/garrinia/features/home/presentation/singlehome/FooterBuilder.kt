/*
 * Builds the footer that closes a paginated section, either a last-page footer or one that carries
 * a page token and the newest banners. buildFooter asks PaginationHelper for the item count, the
 * current progress step and the previous offset, then hands them to one of the two create methods.
 * Both footers set an animation flag when currentPage is above the section's
 * animateTransitionAbovePage threshold.
 */
package com.garrinia.features.home.presentation.singlehome

import com.garrinia.features.home.domain.PaginationHelper
import com.garrinia.features.home.domain.model.PaginationProgressStep
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.PaginatedModuleFooterView
import com.garrinia.features.home.presentation.model.PaginatedSectionModuleView

class FooterBuilder(
    private val paginationHelper: PaginationHelper
) {

    fun buildFooter(
        module: PaginatedSectionModuleView,
        items: List<DisplayableItem>,
        displaySize: Int
    ): PaginatedModuleFooterView {
        val paginationProgress = module.pagination.progress
        val isLastPage = isLastPage(
            module.currentPage, paginationHelper.getItemCount(paginationProgress)
        )
        val currentProgressStep = paginationHelper.getPaginationItem(
            paginationProgress, module.currentPage
        )
        val previousOffset = paginationHelper.getPreviousOffset(
            paginationProgress, module.currentPage
        )
        return if (isLastPage) {
            createEmptyFooter(
                module = module,
                previousProgress = previousOffset,
                currentProgressStep = currentProgressStep
            )
        } else {
            createPaginatedFooter(
                module = module,
                previousProgress = previousOffset,
                currentProgressStep = currentProgressStep,
                progressItems = items,
                displaySize = displaySize
            )
        }
    }

    /**
     * Last page means the zero-based currentPage equals itemCount - 1; e.g. itemCount 3 makes page
     * 2 the last, and itemCount 0 matches no page at or above zero.
     */
    fun isLastPage(
        currentPage: Int,
        itemCount: Int
    ) = currentPage == itemCount - 1

    /**
     * Footer for the final page, with no token and no banners; e.g. animateTransitionAbovePage 1
     * and currentPage 2 set the animation flag.
     */
    fun createEmptyFooter(
        module: PaginatedSectionModuleView,
        previousProgress: Int,
        currentProgressStep: PaginationProgressStep
    ) =
        PaginatedModuleFooterView.LastPagePaginatedModuleFooterView(
            module.id,
            previousProgress,
            currentProgressStep,
            module.backgroundColor,
            module.currentPage > module.pagination.animateTransitionAbovePage
        )

    fun createPaginatedFooter(
        module: PaginatedSectionModuleView,
        previousProgress: Int,
        currentProgressStep: PaginationProgressStep,
        progressItems: List<DisplayableItem>,
        displaySize: Int
    ): PaginatedModuleFooterView.DefaultPaginatedModuleFooterView {
        val token = paginationHelper.getPageToken(module.pagination, module.currentPage)
        // Keeps only the HomeModuleItem entries and then the last displaySize of them; e.g. six
        // banners with displaySize 2 give the final two.
        val newBanners = progressItems.filterIsInstance<HomeModuleItem>().takeLast(displaySize)
        return PaginatedModuleFooterView.DefaultPaginatedModuleFooterView(
            module.id,
            previousProgress,
            currentProgressStep,
            token,
            newBanners,
            module.backgroundColor,
            module.currentPage > module.pagination.animateTransitionAbovePage
        )
    }
}
