package com.garrinia.features.userengagement.rating

import com.garrinia.datasource.MemberStore
import com.garrinia.ws.requestbodies.UpdateRatingStatusBody
import com.garrinia.ws.service.RatingService
import io.reactivex.b
import io.reactivex.h

internal class RatingSender(private val ratingService: RatingService, private val ratingSource: Int) {

    fun getEligibility(): h<Boolean> =
        MemberStore.getAsyncMemberId()
            .s { memberId -> ratingService.getEligibility(ratingSource, memberId) }
            .A { response -> with(response.rating) {this != null && isEligible}}
            .F(false)

    fun updateStatus(ratingStatus: Int): b =
        ratingService.updateStatus(
            UpdateRatingStatusBody(ratingStatus)
        )
}
