/*
 * Section model whose sales banners come in pages, adding pagination data and the current page to
 * the shared section fields.
 */
package com.garrinia.features.home.domain.model

import com.garrinia.features.premium.member.model.MemberColors

/**
 * As a data class, two instances with the same banners but a different currentPage or pagination
 * are not equal.
 */
data class PaginatedSectionModule(
    override val id: Long,
    override val displayName: String,
    override val subtitle: String,
    override val name: String,
    override val hideOnSubNavigation: Boolean,
    override val areSalesOpened: Boolean,
    override val iconUrl: String,
    override val colors: MemberColors,
    override val banners: List<SaleBannerBase>,
    val pagination: Pagination,
    val currentPage: Int,
) : HomeSectionModel()
