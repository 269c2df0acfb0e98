/*
 * Carries four index-aligned lists describing the selected promotions, filled by
 * TrackingMapper.buildPromotionInfo.
 */
package com.garrinia.features.checkout.presentation.tracking

data class PromotionInfoLists(
    val promotionTypes: List<String>,
    val promotionApplications: List<String>,
    val promotionCodeName: List<String>,
    val promotionValuesTTC: List<String>,
)
