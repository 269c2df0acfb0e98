package com.garrinia.features.home.domain

import com.garrinia.features.home.domain.model.Pagination
import com.garrinia.features.home.domain.model.PaginationProgress
import com.garrinia.features.home.domain.model.PaginationProgressStep

/**
 * Pagination map/util
 *
 */
class PaginationHelper {

    /**
     * Helper to detect if the provided paginationProgress has pages.
     */
    fun hasPages(paginationProgress: PaginationProgress) = getItemCount(paginationProgress) > 0

    /**
     * Returns pagination sale_page item for the specified paginationProgress at the specified
     * position.
     */
    fun getPaginationItem(paginationProgress: PaginationProgress, position: Int) = paginationProgress.steps[position]

    /**
     * Returns the page token for the specified pagination at the specified position.
     */
    fun getPageToken(pagination: Pagination, position: Int) = pagination.expandButtonWording[position]

    /**
     * Helper to detect if the current pagination item is the last one.
     */
    fun isLastItem(paginationProgress: PaginationProgress, position: Int) = getItemCount(paginationProgress) - 1 == position

    /**
     * Returns the number of available pages.
     */
    fun getItemCount(paginationProgress: PaginationProgress) = paginationProgress.steps.size

    /**
     * Returns the offset of the page previous to the provided one. If such page doesn't exist, then
     * 0 is returned instead.
     */
    fun getPreviousOffset(paginationProgress: PaginationProgress, position: Int): Int {
        // position 0 asks for index -1, which getOrNull turns into null instead of throwing; an
        // out-of-range position behaves the same.
        val stepProgress: PaginationProgressStep? = paginationProgress.steps.getOrNull(position - 1)
        // A null step or null progress both give 0, and toInt truncates toward zero, e.g. 12.9
        // becomes 12.
        return stepProgress?.progress?.toInt() ?: 0
    }
}
