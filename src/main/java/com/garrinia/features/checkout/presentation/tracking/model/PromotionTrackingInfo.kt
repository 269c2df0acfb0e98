/*
 * Holds promotion details for tracking as string lists, empty by default; only
 * isPromotionDisplayed defaults to true.
 */
package com.garrinia.features.checkout.presentation.tracking.model

data class PromotionTrackingInfo(
    val isPromotionDisplayed : Boolean = true,
    val promotionTypes : List<String> = listOf(),
    val promotionApplications : List<String> = listOf(),
    val promotionCodeNames : List<String> = listOf(),
    val promotionValuesTTC : List<String> = listOf()
)
