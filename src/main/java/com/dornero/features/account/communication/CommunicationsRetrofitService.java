package com.dornero.features.account.communication;

import com.dornero.features.account.communication.other.PersonalizeRequest;
import com.dornero.features.account.communication.other.SubscriptionRequest;
import com.dornero.features.account.communication.other.SubscriptionResponse;
import com.dornero.features.account.communication.other.SubscriptionResult;
import com.dornero.features.account.communication.survey.UnsubscriptionBodyRequest;
import com.dornero.features.account.communication.survey.UnsubscriptionReasonResponse;
import com.dornero.features.account.communication.survey.UnsubscriptionSurveyResponse;

import io.reactivex.h;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Every call returns an io.reactivex stream; no request is sent until it is subscribed. The paths
 * carry different API versions per endpoint, so a shared base path cannot be factored out.
 */
public interface CommunicationsRetrofitService {
	@GET("/frontservices/2.2/member/getsubscriptions")
	h<SubscriptionResult> getSubscriptions();

	/**
	 * Writes share SubscriptionResponse with the personalization accept call, so callers can read
	 * both results the same way.
	 */
	@POST("/frontservices/2.1/member/setsubscriptions")
	h<SubscriptionResponse> setSubscriptions(@Body SubscriptionRequest subscriptionRequest);

	@POST("/frontservices/2.0/member/acceptpersopopin")
	h<SubscriptionResponse> acceptPersonalizePopin(@Body PersonalizeRequest acceptPersonalizePopinRequest);

	@GET("/frontservices/2.0/member/getsubscriptioncancelreasons")
	h<UnsubscriptionReasonResponse> getSubscriptionCancelReasons();

	@POST("/frontservices/2.0/member/cancelSubscription")
	h<UnsubscriptionSurveyResponse> cancelSubscription(@Body UnsubscriptionBodyRequest unsubscriptionBodyRequest);
}
