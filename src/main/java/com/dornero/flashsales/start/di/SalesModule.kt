/*
 * Puts SalesApi into the Dagger graph by letting the injected Retrofit instance generate its
 * implementation; the static companion provider needs no module instance.
 */
package com.dornero.flashsales.start.di

import com.dornero.flashsales.start.data.SalesApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal abstract class SalesModule {

    internal companion object {

        @JvmStatic
        @Provides
        fun provideSalesApi(retrofitGateway: Retrofit): SalesApi =
            retrofitGateway.create(SalesApi::class.java)
    }
}
