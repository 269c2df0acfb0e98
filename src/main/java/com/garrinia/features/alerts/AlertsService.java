package com.garrinia.features.alerts;

import com.garrinia.ws.result.alerts.GetBrandsAlertsResult;

import io.reactivex.h;

import retrofit2.http.f;
import retrofit2.http.o;

/**
 * Service containing brands alerts WS endpoints
 *
 */
public interface AlertsService {

    /**
     * Fetches the brand alerts of the current member as a single reactive result.
     */
    @f("2.0/alerts/getbrandsalerts")
    h<GetBrandsAlertsResult> getBrandsAlerts();

    /**
     * Creates brand alerts from the given operation codes; only completion or error is reported.
     */
    @o("2.0/alerts/createbrandsalertsfromoperation")
    io.reactivex.b createBrandsAlerts(@retrofit2.http.a OperationCodesBody operationCodes);

    /**
     * Sets participation reminders for the given operations and returns the server response.
     */
    @o("2.0/participation/setparticipationreminders")
    h<SetParticipationReminderResponse> setParticipationReminders(@retrofit2.http.a OperationsBodyInt operations);
}
