package com.garrinia.features.userengagement.sponsorship.domain.model

/**
 * The member's sponsorship code and the link that shares it.
 */
data class SponsorshipInfo(
    val code: String,
    val shareLink: String
)
