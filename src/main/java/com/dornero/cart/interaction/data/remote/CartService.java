package com.dornero.cart.interaction.data.remote;

import com.dornero.cart.interaction.data.remote.model.CartResponse;
import com.dornero.cart.interaction.domain.model.CartItemInteractionData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * A contract defining available api to manage cart.
 */
public interface CartService {

    /**
     * The paths are relative to the Retrofit base URL, so a leading slash would drop the base
     * path.
     */
    @POST("cart/v2/item/mobile")
    Object addItem(
            @Body CartItemInteractionData items,
            Continuation<? super Response<CartResponse>> $completion
    );

    /**
     * Removes the whole cart and answers with the resulting cart body.
     */
    @DELETE("cart/v2")
    Object deleteCart(Continuation<? super Response<CartResponse>> $completion);

    @GET("cart/v2/mobile")
    Object getCart(Continuation<? super Response<CartResponse>> $completion);

    /**
     * Returns Unit rather than a Response, so a failed HTTP status surfaces as an exception, not
     * as a value.
     */
    @POST("orderpiper/order/cancel-order")
    Object cancelOrder(Continuation<? super Unit> $completion);
}
