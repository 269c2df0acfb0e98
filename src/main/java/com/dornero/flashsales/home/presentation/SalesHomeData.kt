package com.dornero.flashsales.home.presentation

import com.dornero.router.features.flashsales.PremiumInfo

/**
 * What the sales home's header shows.
 */
data class SalesHomeData(
    val title: String,
    val closingDate: String?,
    val description: String?,
    val boldTexts: List<String>,
    val premiumInfo: PremiumInfo?,
    val backgroundUrl: String?,
    val logoUrl: String?
)
