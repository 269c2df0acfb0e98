/*
 * Dagger bindings that build a Retrofit client on the configured API URL, with Gson conversion and
 * RxJava2 call adapters, and create the SponsorshipValidationService from it.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di

import com.garrinia.config.server.ServerConfigurationHolder
import com.garrinia.core.utils.kotlinx.lang.ensureEndsWith
import com.garrinia.features.userengagement.sponsorship.remote.service.SponsorshipValidationService
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dagger module to provide the [SponsorshipValidationService].
 */
@Module
internal object SponsorshipValidationModule {

    /**
     * Provides the API base URL.
     **/
    @Provides
    fun getBaseUrl(): String = ServerConfigurationHolder.getConfiguration().apiUrl.ensureEndsWith("/")

    @Provides
    fun provideRetrofit(apiUrl: String, okHttpClient: OkHttpClient): Retrofit {
        // The URL is used as injected; Retrofit needs it to end in '/', which getBaseUrl ensures.
        return Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /**
     * The service shares this module's Retrofit, so its calls resolve against the same base URL
     * and OkHttpClient.
     */
    @Provides
    fun provideSponsorshipValidationService(retrofit: Retrofit): SponsorshipValidationService =
        retrofit.create(SponsorshipValidationService::class.java)
}
