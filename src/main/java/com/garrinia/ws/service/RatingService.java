package com.garrinia.ws.service;

import com.garrinia.ws.requestbodies.UpdateRatingStatusBody;
import com.garrinia.ws.result.rating.GetRatingEligibilityResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface for the app rating prompt; paths are relative to the base URL the client is
 * built with.
 */
public interface RatingService {

    @GET("2.2/member/rating/eligibility/{source}/{memberId}")
    Single<GetRatingEligibilityResult> getEligibility(@Path("source") int ratingSource, @Path("memberId") int memberId);

    @POST("2.2/member/rating/status")
    Completable updateStatus(@Body UpdateRatingStatusBody body);
}
