package com.garrinia.features.premium.member.model

/**
 * The member's colours for each form factor; the mapper fills both, with defaults for a missing one.
 */
data class MemberColors(
    val mobile: MemberColor,
    val tablet: MemberColor
)
