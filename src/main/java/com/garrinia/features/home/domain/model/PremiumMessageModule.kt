/*
 * Home module showing a premium message, with optional member colors and a fixed id.
 */
package com.garrinia.features.home.domain.model

import com.garrinia.features.premium.member.model.MemberColors

data class PremiumMessageModule(
    val message: String,
    val color: MemberColors?
) : HomeModule2() {
    /**
     * Unset until assigned; reading it earlier throws.
     */
    override lateinit var items: List<SectionItem>

    // Constant id for this module
    override val id: Long by lazy { 1L }
}
