/*
 * Body type returned by all four promotion service calls; only its promotions list is read.
 */
package com.dornero.promotions.data.remote.model

import androidx.annotation.Keep

@Keep
internal data class PromotionResponse(val promotions: List<PromotionAPI>)
