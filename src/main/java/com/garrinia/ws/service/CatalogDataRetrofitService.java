package com.garrinia.ws.service;

import com.garrinia.ws.result.EnterMkpOperationResult;
import com.garrinia.ws.result.operation.EnterOperationResult;
import com.garrinia.ws.result.operation.GetCustomOperationsResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service for catalog data web services
 */
public interface CatalogDataRetrofitService {

    /**
     * The operationId is sent as a String here, while the other calls in this interface send it as
     * an int.
     */
    @GET("3.0/mkt/enter/{themeId}/{operationId}/{deviceId}/{siteId}")
    Single<EnterMkpOperationResult> enterMarketplaceOperation(@Path("themeId") int themeId,
                                                         @Path("operationId") String operationId,
                                                         @Path("deviceId") int deviceId,
                                                         @Path("siteId") int siteId);

    /**
     * Enters an operation.
     *
     * @param operationId id of the operation to enter
     * @return the enter operation response
     */
    @GET("2.1/operation/enteroperation/{operationId}")
    Single<EnterOperationResult> enterOperation(@Path("operationId") int operationId);

    /**
     * Retrieves the custom operations.
     *
     * @param deviceId    id of the device
     * @param operationId id sent as the categories id
     * @return the custom operations response
     */
    @GET("2.6/operation/getcustomoperations/{deviceId}/{categoriesId}")
    Single<GetCustomOperationsResult> getCustomOperations(@Path("deviceId") int deviceId, @Path("categoriesId") int operationId);
}
