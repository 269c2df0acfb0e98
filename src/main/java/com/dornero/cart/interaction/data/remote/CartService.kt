/*
 * Retrofit calls on cart/v2: adding items from a nullable body, and deleting or fetching the whole
 * cart, each answered with a raw CartResponse.
 */
package com.dornero.cart.interaction.data.remote

import com.dornero.cart.interaction.data.remote.model.CartResponse
import com.dornero.cart.interaction.domain.model.CartItemInteractionData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * A contract defining available api to manage cart.
 */
interface CartService {

    @POST("cart/v2/item/mobile")
    suspend fun addItem(@Body items: CartItemInteractionData?): Response<CartResponse>

    @DELETE("cart/v2")
    suspend fun deleteCart(): Response<CartResponse>

    @GET("cart/v2/mobile")
    suspend fun getCart(): Response<CartResponse>

    /**
     * Posts under orderpiper rather than cart/v2 and has no return value, so no response reaches
     * the caller.
     */
    @POST("orderpiper/order/cancel-order")
    suspend fun cancelOrder()
}
