/*
 * OkHttp interceptor that sets the "siteId" header on every request, using the int captured at
 * construction.
 */
package com.garrinia.vpcore.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the logged-in member's site id to each request.
 */
class SiteIdInterceptor(private val siteId: Int) : Interceptor {

    /**
     * header() replaces any siteId already on the request. Because the value is fixed when the
     * interceptor is built, a site change needs a new interceptor.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(HEADER_SITE_ID, siteId.toString())
                .build()
        )

    private companion object {
        const val HEADER_SITE_ID = "siteId"
    }
}
