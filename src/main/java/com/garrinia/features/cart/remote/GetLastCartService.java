package com.garrinia.features.cart.remote;

import com.garrinia.features.cart.remote.model.LastCartResult;

import io.reactivex.h;

import retrofit2.http.Path;
import retrofit2.http.f;

/**
 * Retrofit service for the last stored cart. The flag becomes a path segment, so a boolean renders
 * as "true" or "false" in the URL.
 */
public interface GetLastCartService {
    @f("2.1/basket/getlastcart/{isFromDeeplink}")
    h<LastCartResult> fetchLastCart(@Path("isFromDeeplink") boolean isFromDeeplink);
}
