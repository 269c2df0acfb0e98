/*
 * Provides PersonalizationService by letting the injected Retrofit instance create an
 * implementation of the interface.
 */
package com.garrinia.features.gdpr.personalization

import com.garrinia.ws.service.PersonalizationService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object PersonalizationServiceProvider {
    @JvmStatic
    @Provides
    fun providePersonalizationService(retrofit: Retrofit): PersonalizationService = retrofit.create(PersonalizationService::class.java)
}
