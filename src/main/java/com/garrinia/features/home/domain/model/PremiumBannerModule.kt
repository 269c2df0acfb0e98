/*
 * Home module grouping universe banners with a name, display name, subtitle and member colors; its
 * items are the banners passed in.
 */
package com.garrinia.features.home.domain.model

import com.garrinia.features.premium.member.model.MemberColors

/**
 * Represents a module containing premium banners.
 */
class PremiumBannerModule(
    override val id: Long,
    val name: String,
    val displayName: String,
    val subtitle: String,
    val colors: MemberColors,
    banners: List<UniverseBanner>
) : HomeModule2() {
    override val items: List<UniverseBanner> = banners
}
