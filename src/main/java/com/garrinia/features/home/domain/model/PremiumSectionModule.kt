/*
 * Section model with the shared section fields, whose banners are limited to SaleBanner.
 */
package com.garrinia.features.home.domain.model

import com.garrinia.features.premium.member.model.MemberColors

/**
 * A plain class rather than a data class, so instances compare by identity and have no copy.
 */
class PremiumSectionModule(
    override val id: Long,
    override val displayName: String,
    override val subtitle: String,
    override val name: String,
    override val hideOnSubNavigation: Boolean,
    override val areSalesOpened: Boolean,
    override val iconUrl: String,
    override val colors: MemberColors,
    override val banners: List<SaleBanner>
) : HomeSectionModel()
