package com.garrinia.ws.callbacks.cart;

import com.garrinia.ws.result.product.AddProductResult;

import io.reactivex.Completable;
import io.reactivex.h;

import retrofit2.http.a;
import retrofit2.http.f;
import retrofit2.http.o;

public interface CartModificationService {
    /**
     * POST with the product data as body; the cancel call below is a GET with no body.
     */
    @o("2.1/basket/addproduct")
    h<AddProductResult> addProduct(@a ProductData productData);

    @f("2.0/basket/cancelcart")
    Completable cancelCart();
}
