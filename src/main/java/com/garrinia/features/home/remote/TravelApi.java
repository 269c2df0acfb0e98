/*
 * Retrofit interface for two parameterless GET calls that return the travel search-tools context
 * and redirect responses as single-value streams.
 */
package com.garrinia.features.home.remote;

import retrofit2.http.GET;

public interface TravelApi {

    @GET("api/travel/navigation/v1.0/searchTools/mobile/context")
    io.reactivex.Single<TravelContextResponse> getSearchToolsContext();

    @GET("api/travel/navigation/v1.0/searchTools/mobile/redirect")
    io.reactivex.Single<TravelRedirectResponse> getSearchToolsRedirect();
}
