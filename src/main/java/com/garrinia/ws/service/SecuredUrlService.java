package com.garrinia.ws.service;

import com.garrinia.ws.requestbodies.ExternalUrlBody;
import com.garrinia.ws.result.SecuredUrlResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SecuredUrlService {
    /**
     * Exchanges an external url for its secured counterpart, read from "datas".
     */
    @POST("1.0/operation/getsecuredexternalurl")
    Single<SecuredUrlResponse> getSecuredExternalUrl(@Body ExternalUrlBody body);
}
