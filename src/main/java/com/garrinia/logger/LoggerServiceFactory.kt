/*
 * Builds the Retrofit service that uploads log batches, using a Gson converter and an RxJava 2
 * call adapter, and holds the retry delay schedule.
 */
package com.garrinia.logger

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object LoggerServiceFactory {
    /**
     * Delays in seconds as RemoteLogger uses them; each is twice the previous plus 5, such as 2 ×
     * 15 + 5 = 35.
     */
    val backoffSchedule = listOf<Long>(5, 15, 35, 75, 155, 315, 635)

    fun createService(
        baseUrl: String,
        gson: Gson,
        httpClient: OkHttpClient
    ): LoggerRetrofitService = buildService(baseUrl, gson, httpClient)

    private fun buildService(
        baseUrl: String,
        gson: Gson,
        httpClient: OkHttpClient
    ): LoggerRetrofitService {
        // Retrofit rejects a base URL without a trailing slash, and the passed Gson sets the wire
        // format of dates.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
        return retrofit.create(LoggerRetrofitService::class.java)
    }
}
