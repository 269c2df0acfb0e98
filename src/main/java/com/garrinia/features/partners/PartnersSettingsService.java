/*
 * Retrofit interface whose paths resolve against the base URL of the Retrofit instance that
 * creates it.
 */
package com.garrinia.features.partners;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit definition for reading and updating partner settings.
 */
public interface PartnersSettingsService {

    @GET("2.0/member/getcommercialpartnerssettings")
    Single<PartnersSettingsResponse> getPartnersSettings();

    /**
     * Serialises the request as the body; the Completable reports only success or error and reads
     * no response value.
     */
    @POST("2.0/member/setcommercialpartnerssettings")
    Completable setPartnersSettings(@Body PartnersSettingsRequest partnersSettings);
}
