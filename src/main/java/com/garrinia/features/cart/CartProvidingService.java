package com.garrinia.features.cart;

import com.garrinia.ws.result.cart.GetCartDetailsResult;
import com.garrinia.ws.result.cart.GetCartResult;

import io.reactivex.h;

import retrofit2.http.f;

/**
 * Retrofit GET endpoints for the cart. Each path carries its own API version.
 */
public interface CartProvidingService {

  @f("2.0/basket/getcart")
  h<GetCartResult> getCart();

  @f("2.1/basket/getcartdetails")
  h<GetCartDetailsResult> getCartDetails();

  @f("3.0/mktcart/getcart")
  h<GetCartResult> getMktCart();
}
