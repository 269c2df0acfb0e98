package com.dornero.features.account.communication.notifications;

import retrofit2.http.f;
import retrofit2.http.p;

public interface EmailMobileNotificationsRetrofitService {

    /**
     * Fetch and update share this path, so a path change must be made on both methods together.
     */
    @f("api/optins/v1/member/communication")
    io.reactivex.h<EmailMobileCommunicationModel> fetchCommunication();

    /**
     * The response body is not read; callers only learn whether the update completed or failed.
     */
    @p("api/optins/v1/member/communication")
    io.reactivex.h<kotlin.p> updateCommunication(@retrofit2.http.a EmailMobileCommunicationModel model);
}
