/*
 * Builds the catalog API from a Retrofit instance supplied by the caller.
 */
package com.dornero.flashsales.home.di

import com.dornero.flashsales.home.data.SalesHomeApi
import retrofit2.Retrofit

abstract class SalesHomeModule {

    companion object {

        /**
         * JvmStatic lets Java code call this as a static method.
         */
        @JvmStatic
        fun provideSalesHomeApi(retrofitGateWay: Retrofit): SalesHomeApi =
            retrofitGateWay.create(SalesHomeApi::class.java)
    }
}
