/*
 * Holds premium status plus an optional message and color set.
 */
package com.garrinia.features.premium.member.model

data class PremiumMemberInformation(
    val isPremium: Boolean,
    val premiumMessage: String?,
    val colors: MemberColors?
)
