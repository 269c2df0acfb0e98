package com.dornero.promotions.data.remote;

import com.dornero.promotions.data.remote.model.PromocodeRequest;
import com.dornero.promotions.data.remote.model.PromotionListRequest;
import com.dornero.promotions.data.remote.model.PromotionResponse;

import io.reactivex.h;

import retrofit2.http.a;
import retrofit2.http.p;
import retrofit2.o;

/**
 * Retrofit calls for promotions on the checkout path; each emits the full Retrofit response, so
 * HTTP errors still arrive as values.
 */
public interface CheckoutPromotionService {
    /**
     * A PUT replaces the promotion list sent in the body.
     */
    @p("api/orderpiper/v1/promotion")
    h<o<PromotionResponse>> submitPromotion(@a PromotionListRequest promotion);

    /**
     * A POST submits a single promocode.
     */
    @retrofit2.http.o("api/orderpiper/v1/promotion/promocode")
    h<o<PromotionResponse>> submitPromocode(@a PromocodeRequest promocode);
}
