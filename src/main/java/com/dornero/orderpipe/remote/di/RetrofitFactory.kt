/*
 * Builds Retrofit instances that use Gson for bodies and the OkHttp client the caller passes in.
 * The two builders differ only in the base URL they set and in whether RxJava2 call adapters are
 * added.
 */
package com.dornero.orderpipe.remote.di

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    /**
     * Appends "api/" to apiUrl, so apiUrl must end with a slash for the path to join correctly;
     * services get plain Call results.
     */
    @JvmStatic
    fun createRetrofit(
        apiUrl: String,
        okHttpClient: OkHttpClient
    ): Retrofit =
        Retrofit
            .Builder()
            .baseUrl("${apiUrl}api/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

    /**
     * Uses apiUrl as given, which Retrofit rejects unless it ends with a slash; adds an adapter so
     * services can return RxJava2 types.
     */
    @JvmStatic
    fun createRxRetrofit(
        apiUrl: String,
        okHttpClient: OkHttpClient
    ): Retrofit
        = Retrofit
        .Builder()
        .baseUrl(apiUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build()
}
