/*
 * Wraps the rating service. Eligibility is requested for the current member id and this sender's
 * fixed rating source. Any error or missing rating becomes false, so the returned Single does not
 * fail. Status updates are sent as a request body, and the service's Completable is returned as
 * is.
 */
package com.garrinia.features.userengagement.rating

import com.garrinia.datasource.MemberStore
import com.garrinia.ws.requestbodies.UpdateRatingStatusBody
import com.garrinia.ws.service.RatingService
import io.reactivex.Completable
import io.reactivex.Single

internal class RatingSender(private val ratingService: RatingService, private val ratingSource: Int) {

    fun getEligibility(): Single<Boolean> =
        MemberStore.getMemberIdObservable()
            .flatMap { memberId -> ratingService.getEligibility(ratingSource, memberId) }
            .map { response -> with(response.rating) {this != null && isEligible}}
            .onErrorReturnItem(false)

    fun updateStatus(ratingStatus: Int): Completable =
        ratingService.updateStatus(
            UpdateRatingStatusBody(ratingStatus)
        )
}
