/*
 * Retrofit service with a single GET to the premium attributes endpoint; the response arrives as a
 * Single of PremiumAttributesResponse.
 */
package com.dornero.features.account;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface AccountRetrofitService {

  @GET("/frontservices/2.0/member/getpremiumattributes")
  Single<PremiumAttributesResponse> getPremiumAttributes();
}
