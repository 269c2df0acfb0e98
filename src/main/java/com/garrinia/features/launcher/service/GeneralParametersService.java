package com.garrinia.features.launcher.service;

import com.garrinia.features.launcher.model.response.GeneralParametersResponse;

import io.reactivex.Single;

import retrofit2.http.Path;
import retrofit2.http.GET;

/**
 * Retrofit service for Launcher API
 */
public interface GeneralParametersService {

    /**
     * Fetch general parameters
     *
     * @param deviceType       device type
     * @param siteId           Site ID
     * @param lastModification last modification value
     * @return source emitting the response
     */
    @GET("2.3/resources/getgeneralparameters/{device}/{siteId}/{lastModification}")
    Single<GeneralParametersResponse> getGeneralParameters(
            @Path("device") int deviceType, @Path("siteId") int siteId,
            @Path("lastModification") String lastModification);

}
