/*
 * Retrofit POST that sends a PersonalizationBody as the request body. The Completable only signals
 * success or failure.
 */
package com.garrinia.ws.service;

import com.garrinia.ws.requestbodies.PersonalizationBody;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalizationService {

    @POST("2.0/member/acceptpersopopin")
    Completable acceptPersonalization(@Body PersonalizationBody body);
}
