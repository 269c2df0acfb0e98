/*
 * Retrofit interface with one POST that sends AddProductOfferParams as the request body and emits
 * a GetCartResult through an RxJava Single.
 */
package com.garrinia.ws.service;

import com.garrinia.ws.result.cart.GetCartResult;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for marketplace web services
 */
public interface MarketplaceRetrofitService {


    @POST("/frontservices/mkt/cart/3.1/addproductoffer")
    Single<GetCartResult> addProductOffer(@Body AddProductOfferParams param);
}
