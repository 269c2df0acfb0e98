/*
 * Declares the communications HTTP endpoints as a Retrofit interface; each method returns an
 * RxJava Single that delivers one parsed response or an error. The component builds it through
 * CommunicationsRetrofitServiceFactory from the Retrofit returned by the member component's
 * getBaseRetrofit.
 */
package com.dornero.features.account.communication;

import com.dornero.features.account.communication.other.PersonalizeRequest;
import com.dornero.features.account.communication.other.SubscriptionRequest;
import com.dornero.features.account.communication.other.SubscriptionResponse;
import com.dornero.features.account.communication.other.SubscriptionResult;
import com.dornero.features.account.communication.survey.UnsubscriptionBodyRequest;
import com.dornero.features.account.communication.survey.UnsubscriptionReasonResponse;
import com.dornero.features.account.communication.survey.UnsubscriptionSurveyResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CommunicationsRetrofitService {
	/**
	 * Paths start with a slash, so Retrofit resolves them against the host of the base URL and
	 * drops any path the base URL carries.
	 */
	@GET("/frontservices/2.2/member/getsubscriptions")
	Single<SubscriptionResult> getSubscriptions();

	@POST("/frontservices/2.1/member/setsubscriptions")
	Single<SubscriptionResponse> setSubscriptions(@Body SubscriptionRequest subscriptionRequest);

	@POST("/frontservices/2.0/member/acceptpersopopin")
	Single<SubscriptionResponse> acceptPersonalizePopin(@Body PersonalizeRequest acceptPersonalizePopinRequest);

	@GET("/frontservices/2.0/member/getsubscriptioncancelreasons")
	Single<UnsubscriptionReasonResponse> getSubscriptionCancelReasons();

	@POST("/frontservices/2.0/member/cancelSubscription")
	Single<UnsubscriptionSurveyResponse> cancelSubscription(@Body UnsubscriptionBodyRequest unsubscriptionBodyRequest);
}
