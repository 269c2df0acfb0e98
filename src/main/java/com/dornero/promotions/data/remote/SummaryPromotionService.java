package com.dornero.promotions.data.remote;

import com.dornero.promotions.data.remote.model.PromocodeRequest;
import com.dornero.promotions.data.remote.model.PromotionListRequest;
import com.dornero.promotions.data.remote.model.PromotionResponse;

import io.reactivex.h;

import retrofit2.http.a;
import retrofit2.http.p;
import retrofit2.o;

/**
 * Cart summary counterpart of CheckoutPromotionService, using the same request and response models
 * on different paths.
 */
public interface SummaryPromotionService {
    /**
     * A PUT sets the summary promotion list from the body.
     */
    @p("api/orderpiper/cart/v1/summary/promotion")
    h<o<PromotionResponse>> submitSummaryPromotion(@a PromotionListRequest promotion);

    /**
     * A POST applies a promocode to the cart summary.
     */
    @retrofit2.http.o("api/orderpiper/cart/v1/summary/promotion/promocode")
    h<o<PromotionResponse>> submitSummaryPromocode(@a PromocodeRequest promocode);
}
