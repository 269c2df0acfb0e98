/*
 * Response mapping "datas" to a Rating, defaulting to a new Rating() when constructed without one.
 */
package com.garrinia.ws.result.rating

import com.google.gson.annotations.SerializedName
import com.garrinia.model.Rating
import com.garrinia.ws.result.WsMsgResult

data class GetRatingEligibilityResult(
    @SerializedName("datas")
    var rating: Rating? = Rating()
) : WsMsgResult()
