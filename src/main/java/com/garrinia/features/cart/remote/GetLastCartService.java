/*
 * Declares a Retrofit GET endpoint that returns the last cart as a single RxJava emission and puts
 * the deep-link flag into the URL path.
 */
package com.garrinia.features.cart.remote;

import com.garrinia.features.cart.remote.model.LastCartResult;

import io.reactivex.Single;

import retrofit2.http.Path;
import retrofit2.http.GET;

public interface GetLastCartService {
    @GET("2.1/basket/getlastcart/{isFromDeeplink}")
    Single<LastCartResult> fetchLastCart(@Path("isFromDeeplink") boolean isFromDeeplink);
}
