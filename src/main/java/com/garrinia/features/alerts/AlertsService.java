/*
 * Declares the Retrofit endpoints for brand alerts: fetching them, creating them from operation
 * codes, and setting participation reminders, each returning an RxJava Single or Completable.
 */
package com.garrinia.features.alerts;

import com.garrinia.ws.result.alerts.GetBrandsAlertsResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Service containing brands alerts WS endpoints
 *
 */
public interface AlertsService {

    @GET("2.0/alerts/getbrandsalerts")
    Single<GetBrandsAlertsResult> getBrandsAlerts();

    /**
     * As a Completable, only success or failure is reported and no response body is read.
     */
    @POST("2.0/alerts/createbrandsalertsfromoperation")
    Completable createBrandsAlerts(@Body OperationCodesBody operationCodes);

    @POST("2.0/participation/setparticipationreminders")
    Single<SetParticipationReminderResponse> setParticipationReminders(@Body OperationsBodyInt operations);
}
