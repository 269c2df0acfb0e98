/*
 * Retrofit declarations for operation lookups. Each {placeholder} in the relative path is filled
 * from the @Path argument of the same name, and each call returns a Single holding one result or
 * an error.
 */
package com.garrinia.ws.service;

import com.garrinia.ws.result.operation.GetOperationResult;
import com.garrinia.ws.result.operation.GetOperationsResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OperationService {
    @GET("2.0/salespace/getoperation/{deviceId}/{operationId}/{siteId}")
    Single<GetOperationResult> getOperation(@Path("deviceId") int deviceId,
                                       @Path("operationId") int operationId,
                                       @Path("siteId") int siteId,
                                       @Query("cypher") String cipher);

    @GET("2.1/operation/getoperations/{deviceId}/{categoriesId}/{siteId}")
    Single<GetOperationsResult> getOperations(@Path("deviceId") int siteId,
                                         @Path("categoriesId") int categoriesId,
                                         @Path("siteId") int currentSiteId);
}
