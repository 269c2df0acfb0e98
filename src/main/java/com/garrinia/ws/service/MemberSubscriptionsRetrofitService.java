/*
 * Retrofit GET for the member's subscriptions, returning a Single that emits one
 * GetSubscriptionsResult or an error.
 */
package com.garrinia.ws.service;

import com.garrinia.ws.result.alerts.GetSubscriptionsResult;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface MemberSubscriptionsRetrofitService {

    @GET("2.2/member/getsubscriptions")
    Single<GetSubscriptionsResult> getSubscriptions();

}
