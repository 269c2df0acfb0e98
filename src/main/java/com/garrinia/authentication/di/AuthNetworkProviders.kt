/*
 * Assembles the OkHttp clients and Retrofit instances used for signed requests. The authenticated
 * client is derived from a shared client and gets an interceptor that signs each request with
 * stored credentials, followed by the site id interceptor. Each provider returns a modified copy
 * made through newBuilder and leaves its input unchanged.
 */
package com.garrinia.authentication.di

import com.garrinia.authentication.AuthHeaderBuilder
import com.garrinia.authentication.MemberValidationStore
import com.garrinia.vpcore.network.OriginInterceptor
import com.garrinia.vpcore.network.SiteIdInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.IOException

internal object AuthNetworkProviders {
    fun provideOriginClient(okHttpClient: OkHttpClient, vpOriginHeaderInterceptor: OriginInterceptor) =
        okHttpClient.newBuilder()
            .addInterceptor(vpOriginHeaderInterceptor)
            .build()

    fun provideAuthenticatedClient(sharedClient: OkHttpClient, siteIdHeaderInterceptor: SiteIdInterceptor, memberValidationStore: MemberValidationStore): OkHttpClient =
        sharedClient.newBuilder()
            .addInterceptor(createAuthInterceptor(memberValidationStore))
            .addInterceptor(siteIdHeaderInterceptor)
            .build()

    fun createAuthInterceptor(memberValidationStore: MemberValidationStore) = Interceptor { chain ->
        val request = chain.request()

        val requestBuilder = request.newBuilder()

        // The full URL string is passed, but only its path ends up in the signature.
        val headers = AuthHeaderBuilder.buildAuthHeaders(
           request.url().toString(),
           request.method(),
           memberValidationStore.load() ?: throw IOException("No stored credentials") // fails the call when no user is logged in
        )
        for ((key, value) in headers) {
            // header() replaces any existing value with the same name instead of adding a
            // duplicate.
            requestBuilder.header(key, value)
        }

        chain.proceed(requestBuilder.build())
    }

    fun provideRetrofit(retrofit: Retrofit, baseUrl: String): Retrofit =
        retrofit.newBuilder()
            .baseUrl(baseUrl)
            .build()

    fun provideAuthenticatedRetrofit(retrofit: Retrofit, okHttpClient: OkHttpClient): Retrofit =
        retrofit.newBuilder()
            .client(okHttpClient)
            .build()

    fun provideDataRetrofit(retrofit: Retrofit, dataHostUrl: String): Retrofit =
        retrofit.newBuilder()
            .baseUrl(dataHostUrl)
            .build()

}
