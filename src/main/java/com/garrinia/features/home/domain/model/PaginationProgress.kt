package com.garrinia.features.home.domain.model

/**
 *  Progress shown while paging through a section, one step per page
 *
 * @property steps Text pieces and progress of each page, in page order
 */
data class PaginationProgress(
    val steps: List<PaginationProgressStep>
)
