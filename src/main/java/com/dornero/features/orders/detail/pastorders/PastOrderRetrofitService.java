/*
 * Declares two Retrofit GET calls that put the given order id into the URL path and emit one
 * PastOrderContainer through an RxJava Single.
 */
package com.dornero.features.orders.detail.pastorders;

import io.reactivex.Single;

import retrofit2.http.Path;
import retrofit2.http.GET;

public interface PastOrderRetrofitService {

    @GET("/frontservices/2.0/member/getprivaliapastorderdetails/{orderId}")
    Single<PastOrderContainer> getPrivaliaPastOrderDetails(@Path("orderId") String orderId);

    @GET("/frontservices/2.0/member/getvexpastorderdetails/{orderId}")
    Single<PastOrderContainer> getVexPastOrderDetails(@Path("orderId") String orderId);

}
