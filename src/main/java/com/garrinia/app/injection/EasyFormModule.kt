/*
 * Builds the form service stack. A Retrofit service points at the server's secure URL, and its
 * OkHttp client adds an interceptor created from the package name. A data source combines that
 * service with the form id, the LocaleManager and a preferences store. The shared Retrofit and
 * OkHttpClient are copied with newBuilder, so the extra interceptor and base URL apply only to
 * this service.
 */
package com.garrinia.app.injection

import com.garrinia.config.server.ServerConfiguration
import com.garrinia.core.utils.kotlinx.lang.StringUtils
import com.garrinia.datasource.EasyFormDataSource
import com.garrinia.locale.LocaleManager
import com.garrinia.manager.PreferencesManager
import com.garrinia.ws.service.EasyFormService
import com.garrinia.ws.service.EasyFormServiceAuthInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
object EasyFormModule {
    @Provides
    fun provideEasyFormService(
        serverConfiguration: ServerConfiguration,
        retrofit: Retrofit,
        okHttpClient: OkHttpClient,
        easyFormServiceAuthInterceptor: EasyFormServiceAuthInterceptor
    ): EasyFormService {
        // newBuilder shares the original client's connection pool and keeps its interceptors,
        // adding this one after them.
        val easyFormOkHttpClient = okHttpClient.newBuilder().addInterceptor(easyFormServiceAuthInterceptor).build()
        val easyFormServiceRetrofit = retrofit.newBuilder()
            .baseUrl(StringUtils.withTrailingSlash(serverConfiguration.secureUrl, "/"))
            .client(easyFormOkHttpClient)
            .build()
        return easyFormServiceRetrofit.create(EasyFormService::class.java)
    }

    @Provides
    fun provideEasyFormAuthInterceptor(packageName: String): EasyFormServiceAuthInterceptor {
        return EasyFormServiceAuthInterceptor(packageName)
    }

    @Provides
    fun provideEasyFormRepository(
        easyFormService: EasyFormService,
        formId: Int,
        localeManager: LocaleManager
    ): EasyFormDataSource {
        // Preferences come from the PreferencesManager singleton under EASY_FORM_DATA rather than
        // from the Dagger graph.
        val preferences = PreferencesManager.getInstance().getPreferenceBase(EasyFormDataSource.EASY_FORM_DATA)
        return EasyFormDataSource(formId, easyFormService, localeManager, preferences)
    }
}
