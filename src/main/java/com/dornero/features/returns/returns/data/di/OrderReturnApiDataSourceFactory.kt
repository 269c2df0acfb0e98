/*
 * Builds the order-return API client by having the given Retrofit instance generate an
 * implementation of the OrderReturnApiDataSource interface. @JvmStatic lets Java callers reach it
 * as a static method.
 */
package com.dornero.features.returns.returns.data.di

import com.dornero.features.returns.returns.data.OrderReturnApiDataSource
import retrofit2.Retrofit

internal abstract class OrderReturnApiDataSourceFactory {

    companion object {
        @JvmStatic
        fun createOrderReturnApiDataSource(retrofitAuthenticatedDataHost: Retrofit): OrderReturnApiDataSource =
            retrofitAuthenticatedDataHost.create(OrderReturnApiDataSource::class.java)
    }

}
