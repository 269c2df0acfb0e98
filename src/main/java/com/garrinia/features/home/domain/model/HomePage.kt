package com.garrinia.features.home.domain.model

/**
 * The banners of a home section that the member loaded with "more", as the MoreBannersClicked
 * mutation takes them: from startIndex, count banners.
 */
data class HomePage(
    val homeId: Long,
    val sectionId: Long,
    val startIndex: Int,
    val count: Int
)
