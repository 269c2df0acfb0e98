/*
 * Creates the past-orders Retrofit service from a supplied Retrofit instance and holds no state of
 * its own.
 */
package com.dornero.features.orders.di

import com.dornero.features.orders.detail.pastorders.PastOrderRetrofitService
import retrofit2.Retrofit

class OrdersNetworkModule {

    fun providePastOrderService(retrofit: Retrofit): PastOrderRetrofitService =
        retrofit.create(PastOrderRetrofitService::class.java)
}
