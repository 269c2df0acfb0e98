/*
 * OkHttp interceptor that puts the key given at construction into the "apikey" header of every
 * request it sees.
 */
package com.garrinia.ws.service

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's key with each EasyForm request.
 */
class EasyFormServiceAuthInterceptor(private val apiKey: String) : Interceptor {

    /**
     * header() replaces any existing apikey value rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(HEADER_API_KEY, apiKey)
                .build()
        )

    private companion object {
        const val HEADER_API_KEY = "apikey"
    }
}
