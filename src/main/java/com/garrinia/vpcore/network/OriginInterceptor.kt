package com.garrinia.vpcore.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server which app the request comes from, by its package name.
 */
class OriginInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(HEADER_ORIGIN, context.packageName)
                .build()
        )

    private companion object {
        const val HEADER_ORIGIN = "Origin"
    }
}
