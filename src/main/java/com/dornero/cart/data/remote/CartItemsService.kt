/*
 * Retrofit endpoints under orderpiper/cart/v1/summary. Each suspends and returns the raw Response,
 * so callers check the status and body themselves.
 */
package com.dornero.cart.data.remote

import com.dornero.cart.data.remote.model.CartItemDataRequest
import com.dornero.cart.data.remote.model.LoyaltyItemDataRequest
import com.dornero.cart.data.remote.model.SummaryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface CartItemsService {

  @GET("orderpiper/cart/v1/summary")
  suspend fun getSummary(): Response<SummaryResponse>

  @HTTP(method = "DELETE", path = "orderpiper/cart/v1/summary/item", hasBody = true)
  suspend fun removeItem(@Body request: CartItemDataRequest): Response<SummaryResponse>

  @HTTP(method = "DELETE", path = "orderpiper/cart/v1/summary/loyalty-item", hasBody = true)
  suspend fun removeLoyaltyItem(@Body request: LoyaltyItemDataRequest): Response<SummaryResponse>

  /**
   * Increase and decrease are POSTs that carry the same CartItemDataRequest body as removeItem.
   */
  @POST("orderpiper/cart/v1/summary/item/increase")
  suspend fun increaseItem(@Body request: CartItemDataRequest): Response<SummaryResponse>

  @POST("orderpiper/cart/v1/summary/item/decrease")
  suspend fun decreaseItem(@Body request: CartItemDataRequest): Response<SummaryResponse>
}
