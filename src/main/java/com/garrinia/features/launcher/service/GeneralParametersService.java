package com.garrinia.features.launcher.service;

import com.garrinia.features.launcher.model.response.GeneralParametersResponse;

import io.reactivex.h;

import retrofit2.http.Path;
import retrofit2.http.f;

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
    @f("2.3/resources/getgeneralparameters/{device}/{siteId}/{lastModification}")
    h<GeneralParametersResponse> getGeneralParameters(
            @Path("device") int deviceType, @Path("siteId") int siteId,
            @Path("lastModification") String lastModification);

}
