/*
 * Home section as a data class implementing HomeSectionModel, holding display text, colours and
 * its banners.
 */
package com.garrinia.features.home.domain.model

import com.garrinia.features.premium.member.model.MemberColors

/**
 * sectionFamily is nullable and is the only property that does not override HomeSectionModel.
 */
data class SectionModule(
    override val id: Long,
    override val displayName: String,
    override val subtitle: String,
    override val name: String,
    override val hideOnSubNavigation: Boolean,
    override val areSalesOpened: Boolean,
    override val iconUrl: String,
    override val colors: MemberColors,
    override val banners: List<SaleBannerBase>,
    val sectionFamily: SectionType?
) : HomeSectionModel()
