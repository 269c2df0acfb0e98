/*
 * Retrofit endpoints that match CheckoutPromotionService under the cart summary path: a PUT of a
 * promotion list and a POST of a promocode. Both use the same request and response models and
 * return the raw Response in a Single.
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

public interface SummaryPromotionService {
    @PUT("api/orderpiper/cart/v1/summary/promotion")
    Single<Response<PromotionResponse>> submitSummaryPromotion(@Body PromotionListRequest promotion);

    @POST("api/orderpiper/cart/v1/summary/promotion/promocode")
    Single<Response<PromotionResponse>> submitSummaryPromocode(@Body PromocodeRequest promocode);
}
