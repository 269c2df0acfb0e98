package com.dornero.cart.data.remote;

import com.dornero.cart.data.remote.model.CartItemDataRequest;
import com.dornero.cart.data.remote.model.LoyaltyItemDataRequest;
import com.dornero.cart.data.remote.model.SummaryResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

/**
 * Retrofit service for cart summary endpoints; every mutation returns the updated summary.
 */
public interface CartItemsService {

  @GET("orderpiper/cart/v1/summary")
  Object getSummary(Continuation<? super Response<SummaryResponse>> $completion);

  @HTTP(method = "DELETE", path = "orderpiper/cart/v1/summary/item", hasBody = true)
  Object removeItem(@Body CartItemDataRequest request,
      Continuation<? super Response<SummaryResponse>> $completion);

  @HTTP(method = "DELETE", path = "orderpiper/cart/v1/summary/loyalty-item", hasBody = true)
  Object removeLoyaltyItem(@Body LoyaltyItemDataRequest request,
      Continuation<? super Response<SummaryResponse>> $completion);

  /**
   * Increase and decrease use POST with the same request type as removal.
   */
  @POST("orderpiper/cart/v1/summary/item/increase")
  Object increaseItem(@Body CartItemDataRequest request,
      Continuation<? super Response<SummaryResponse>> $completion);

  @POST("orderpiper/cart/v1/summary/item/decrease")
  Object decreaseItem(@Body CartItemDataRequest request,
      Continuation<? super Response<SummaryResponse>> $completion);
}
