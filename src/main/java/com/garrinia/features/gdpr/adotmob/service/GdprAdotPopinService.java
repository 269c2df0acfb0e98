/*
 * Posts an AcceptanceRequest to a path resolved against the Retrofit base URL; the Completable
 * completes on success and carries no payload.
 */
package com.garrinia.features.gdpr.adotmob.service;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GdprAdotPopinService {
    @POST("2.0/member/acceptgeoblockagepopin")
    Completable acceptGeoBlockage(@Body AcceptanceRequest request);
}
