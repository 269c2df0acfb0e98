package com.dornero.features.orders.detail.pastorders;

import io.reactivex.h;

import retrofit2.http.Path;
import retrofit2.http.f;

/**
 * Both calls return a PastOrderContainer for one order id, which fills the {orderId} path segment;
 * only the endpoint path differs.
 */
public interface PastOrderRetrofitService {

    @f("/frontservices/2.0/member/getprivaliapastorderdetails/{orderId}")
    h<PastOrderContainer> getPrivaliaPastOrderDetails(@Path("orderId") String orderId);

    @f("/frontservices/2.0/member/getvexpastorderdetails/{orderId}")
    h<PastOrderContainer> getVexPastOrderDetails(@Path("orderId") String orderId);

}
