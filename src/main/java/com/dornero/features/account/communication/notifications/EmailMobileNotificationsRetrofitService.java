/*
 * Both calls share one relative path: GET reads an EmailMobileCommunicationModel, and PUT sends
 * one as the request body and emits Unit.
 */
package com.dornero.features.account.communication.notifications;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface EmailMobileNotificationsRetrofitService {

    @GET("api/optins/v1/member/communication")
    io.reactivex.Single<EmailMobileCommunicationModel> fetchCommunication();

    @PUT("api/optins/v1/member/communication")
    io.reactivex.Single<kotlin.Unit> updateCommunication(@Body EmailMobileCommunicationModel model);
}
