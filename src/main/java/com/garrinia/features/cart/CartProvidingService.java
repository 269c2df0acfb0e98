/*
 * Retrofit interface with three GET calls, each returning a Single response. getCart and
 * getMktCart parse different paths into the same GetCartResult type.
 */
package com.garrinia.features.cart;

import com.garrinia.ws.result.cart.GetCartDetailsResult;
import com.garrinia.ws.result.cart.GetCartResult;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface CartProvidingService {

  @GET("2.0/basket/getcart")
  Single<GetCartResult> getCart();

  @GET("2.1/basket/getcartdetails")
  Single<GetCartDetailsResult> getCartDetails();

  @GET("3.0/mktcart/getcart")
  Single<GetCartResult> getMktCart();
}
