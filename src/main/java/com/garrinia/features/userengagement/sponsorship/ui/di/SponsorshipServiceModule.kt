/*
 * Dagger bindings that build a Retrofit client and expose the system ClipboardManager. The client
 * uses the configured API URL, the injected OkHttpClient, Gson conversion and RxJava2 call
 * adapters. Dagger passes getBaseUrl's String into provideRetrofit, and that Retrofit into
 * provideSponsorshipService.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di

import android.content.ClipboardManager
import android.content.Context
import com.garrinia.config.server.ServerConfigurationHolder
import com.garrinia.core.utils.kotlinx.lang.ensureEndsWith
import com.garrinia.features.userengagement.sponsorship.remote.service.SponsorshipService
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal object SponsorshipServiceModule {

    /**
     * Provides the API base URL.
     **/
    @Provides
    fun getBaseUrl(): String =
        ServerConfigurationHolder.getConfiguration().apiUrl.ensureEndsWith("/")

    @Provides
    fun provideRetrofit(apiUrl: String, okHttpClient: OkHttpClient): Retrofit {
        // Retrofit rejects a base URL whose path does not end in '/', so the slash is ensured here
        // as well as in getBaseUrl.
        return Retrofit.Builder()
            .baseUrl(apiUrl.ensureEndsWith("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /**
     * Retrofit builds the implementation from the interface's annotations.
     */
    @Provides
    fun provideSponsorshipService(retrofit: Retrofit): SponsorshipService = retrofit.create(SponsorshipService::class.java)

    /**
     * The system's clipboard manager.
     * @param context the current context
     */
    @Provides
    fun provideClipboardManager(context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
