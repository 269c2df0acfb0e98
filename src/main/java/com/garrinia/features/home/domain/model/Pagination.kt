package com.garrinia.features.home.domain.model

/**
 *  Pagination information and the progress shown before expanding
 *
 * @property pageBannerMaxCount maximum number of banners in a page
 * @property expandButtonWording Texts used for the expand button
 * @property progress Data related with the counter to expand
 * @property animateTransitionAbovePage Index of the page from which the expand animation will be shown
 */
data class Pagination(
    val pageBannerMaxCount: Int,
    val expandButtonWording: List<String>,
    val progress: PaginationProgress,
    val animateTransitionAbovePage: Int
)
