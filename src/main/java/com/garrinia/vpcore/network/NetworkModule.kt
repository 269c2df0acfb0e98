/*
 * Builds the shared HTTP stack. Timeouts and the base URL are read from the configuration holders,
 * and createOkHttpClient applies the timeouts along with both interceptor sets, in each set's
 * iteration order. createRetrofit then puts Gson conversion and RxJava 2 call adapters on top of
 * that client.
 */
package com.garrinia.vpcore.network

import com.garrinia.config.server.ServerConfigurationHolder
import com.garrinia.config.server.timeouts.TimeoutsProvider
import com.garrinia.config.server.timeouts.TimeoutsProviderHolder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {

    @JvmStatic
    fun getTimeoutsProvider(): TimeoutsProvider = TimeoutsProviderHolder.provider

    /**
     * The holder is read on every call, so the URL matches the configuration at the moment the
     * Retrofit instance is built.
     */
    @JvmStatic
    fun getBaseUrl(): String = ServerConfigurationHolder.configuration.apiUrl

    /**
     * Application interceptors see each call once; network interceptors see each request that
     * goes on the wire, redirects and retries included.
     */
    @JvmStatic
    fun createOkHttpClient(
        timeouts: TimeoutsProvider,
        applicationInterceptors: Set<Interceptor>,
        networkInterceptors: Set<Interceptor>
    ): OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(timeouts.readTimeout.value, timeouts.readTimeout.timeUnit)
            .writeTimeout(timeouts.writeTimeout.value, timeouts.writeTimeout.timeUnit)
            .connectTimeout(timeouts.connectTimeout.value, timeouts.connectTimeout.timeUnit)
            .apply { applicationInterceptors.forEach { addInterceptor(it) } }
            .apply { networkInterceptors.forEach { addNetworkInterceptor(it) } }
            .build()

    /**
     * Retrofit rejects a base URL whose path does not end in "/". Relative service paths such as
     * "2.2/member/rating/status" are resolved against this endpoint.
     */
    @JvmStatic
    fun createRetrofit(endpoint: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(endpoint)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
}
