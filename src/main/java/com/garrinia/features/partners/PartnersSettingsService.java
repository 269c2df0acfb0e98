package com.garrinia.features.partners;

import io.reactivex.Completable;
import io.reactivex.h;

import retrofit2.http.a;
import retrofit2.http.f;
import retrofit2.http.o;

/**
 * Retrofit definition for reading and updating partner settings.
 */
public interface PartnersSettingsService {

    /**
     * Reads the current partner settings from the member API.
     */
    @f("2.0/member/getcommercialpartnerssettings")
    h<PartnersSettingsResponse> getPartnersSettings();

    /**
     * Sends the settings as the request body; the call only completes or fails, with no payload.
     */
    @o("2.0/member/setcommercialpartnerssettings")
    Completable setPartnersSettings(@a PartnersSettingsRequest partnersSettings);
}
