/*
 * Builds the Retrofit interfaces for the revamped returns API. The Ares source gets its own
 * Retrofit instance whose Gson has a custom deserializer for ReturnMethodRootData. The revamp
 * source reuses whatever Retrofit the caller passes in.
 */
package com.dornero.features.returns.returnsrevamp.data.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dornero.features.returns.returnsrevamp.data.AresOrderReturnApiDataSource
import com.dornero.features.returns.returnsrevamp.data.RevampOrderReturnApiDataSource
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnMethodRootDataDeserializer
import com.dornero.features.returns.returnsrevamp.data.model.ReturnMethodRootData
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class RevampApiModule {

    companion object {

        fun createAresDataSource(okHttpClient: OkHttpClient, baseUrl: String): AresOrderReturnApiDataSource {
            val gson: Gson = GsonBuilder()
                    .registerTypeAdapter(ReturnMethodRootData::class.java, ReturnMethodRootDataDeserializer())
                    .create()
            // RxJava2CallAdapterFactory is what lets the interface methods return Single and
            // Completable.
            return Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(AresOrderReturnApiDataSource::class.java)
        }

        @JvmStatic
        fun createRevampDataSource(retrofit: Retrofit): RevampOrderReturnApiDataSource {
            // Uses the caller's converters, so the custom ReturnMethodRootData deserializer
            // applies here only if that Retrofit already has it.
            return retrofit.create(RevampOrderReturnApiDataSource::class.java)
        }
    }
}
