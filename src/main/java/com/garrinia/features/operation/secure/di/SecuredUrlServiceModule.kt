/*
 * Provides SecuredUrlService as a Retrofit-generated implementation; the Lazy wrapper means
 * Retrofit is only obtained when this provider runs.
 */
package com.garrinia.features.operation.secure.di

import com.garrinia.ws.service.SecuredUrlService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object SecuredUrlServiceModule {

    @Provides
    fun provideSecuredUrlService(
        retrofit: dagger.Lazy<Retrofit>
    ): SecuredUrlService {
        return retrofit.get().create(SecuredUrlService::class.java)
    }
}
