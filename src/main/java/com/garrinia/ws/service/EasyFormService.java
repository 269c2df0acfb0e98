/*
 * Retrofit interface returning RxJava Singles for a default configuration lookup and a partner
 * configuration lookup, both keyed by device id.
 */
package com.garrinia.ws.service;

import com.garrinia.ws.result.EasyFormDefaultConfResult;
import com.garrinia.ws.result.EasyFormPartnerConfResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface EasyFormService {

    /**
     * The leading slash makes Retrofit resolve the path against the base URL's host, dropping any
     * path in the base URL.
     */
    @GET("/easyformapi/v2.0/partnerconfigallsites/{deviceId}")
    Single<EasyFormDefaultConfResult> getEasyFormDefaultParams(@Path("deviceId") int deviceId);

    @GET("/easyformapi/v2.0/partnerconfig/{partnerId}/{deviceId}")
    Single<EasyFormPartnerConfResult> getEasyFormPartnerParams(@Path("partnerId") int partnerId, @Path("deviceId") int deviceId);
}
