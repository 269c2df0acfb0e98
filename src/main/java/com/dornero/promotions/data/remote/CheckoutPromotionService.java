/*
 * Retrofit endpoints for applying promotions at checkout. One sends a promotion list with PUT and
 * the other posts a promocode. Each wraps the raw Response in a Single so callers can read the
 * HTTP status as well as the body.
 */
package com.dornero.promotions.data.remote;

import com.dornero.promotions.data.remote.model.PromocodeRequest;
import com.dornero.promotions.data.remote.model.PromotionListRequest;
import com.dornero.promotions.data.remote.model.PromotionResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface CheckoutPromotionService {
    @PUT("api/orderpiper/v1/promotion")
    Single<Response<PromotionResponse>> submitPromotion(@Body PromotionListRequest promotion);

    @POST("api/orderpiper/v1/promotion/promocode")
    Single<Response<PromotionResponse>> submitPromocode(@Body PromocodeRequest promocode);
}
