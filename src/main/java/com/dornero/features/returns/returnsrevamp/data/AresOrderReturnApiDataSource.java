/*
 * Retrofit interface for three order-return calls, each keyed by an order id placed in the URL
 * path and each returning an RxJava Single that emits one decoded response or an error.
 */
package com.dornero.features.returns.returnsrevamp.data;

import com.dornero.features.returns.returns.data.model.ReturnPossibilitiesBodyParamData;
import com.dornero.features.returns.returnsrevamp.data.model.ReturnFlowStepRootData;
import com.dornero.features.returns.returnsrevamp.data.model.ReturnPossibilitiesData;
import com.dornero.features.returns.returnsrevamp.domain.usecase.ReturnFeeResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AresOrderReturnApiDataSource {

    /**
     * A leading slash makes these paths resolve from the host root, dropping any path part of the
     * base URL.
     */
    @POST("/api/ares/v2/returnPossibilities/{orderId}")
    Single<ReturnPossibilitiesData> getReturnPossibilities(@Path("orderId") long orderId, @Body ReturnPossibilitiesBodyParamData body);

    @GET("/api/ares/v1/returnFlowAvailable/{orderId}")
    Single<ReturnFlowStepRootData> getReturnFlowStep(@Path("orderId") long orderId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so any null argument here is
     * dropped from the URL.
     */
    @GET("/api/ares/v1/return-fee/{orderId}")
    Single<ReturnFeeResponse> getReturnFee(@Path("orderId") long orderId, @Query("deliveryMode") Long deliveryModeId, @Query("returnMethodType") String returnMethodType, @Query("zipCode") String zipCode);

}
