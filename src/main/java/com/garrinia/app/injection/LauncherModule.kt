/*
 * Provides the launcher's general parameters stack: a Retrofit service, the media host string, and
 * a repository combining the service with a form id, the stored last modification dates and the
 * LocaleManager.
 */
package com.garrinia.app.injection

import com.garrinia.datasource.config.WebServiceUrls
import com.garrinia.features.launcher.GeneralParametersRepository
import com.garrinia.features.launcher.LastModificationDateStorage
import com.garrinia.features.launcher.service.GeneralParametersService
import com.garrinia.locale.LocaleManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
object LauncherModule {

    @Provides
    fun provideGeneralParametersService(retrofit: Lazy<Retrofit>): GeneralParametersService {
        // Retrofit is injected as Lazy and resolved here on each call of this unscoped provider.
        return retrofit.get().create(GeneralParametersService::class.java)
    }

    @Provides
    @Named("media")
    fun provideMediaHost(): String {
        // Read from WebServiceUrls on every injection, since the binding has no scope.
        return WebServiceUrls.getMediaHost()
    }

    @Provides
    fun provideLauncherRepository(
        generalParametersService: GeneralParametersService,
        formId: Int,
        lastModificationDateStorage: LastModificationDateStorage,
        localeManager: LocaleManager
    ): GeneralParametersRepository {
        return GeneralParametersRepository(generalParametersService, formId, lastModificationDateStorage, localeManager)
    }

}
