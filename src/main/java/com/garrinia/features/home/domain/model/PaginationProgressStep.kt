package com.garrinia.features.home.domain.model

/**
 *  Text pieces and progress related with the counter to expand
 *
 * @property lastPageText Text related to the last page
 * @property firstPartText First part of the text
 * @property secondPartText Second part of the text
 * @property progress User progress while navigating the page modules
 */
data class PaginationProgressStep(
    val lastPageText: String,
    val firstPartText: String,
    val secondPartText: String,
    val progress: Float
)
