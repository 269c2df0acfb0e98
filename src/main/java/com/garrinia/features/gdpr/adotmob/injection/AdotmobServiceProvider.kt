/*
 * Provides the Retrofit-backed GdprAdotPopinService; the Retrofit instance is injected lazily and
 * fetched only when this provider runs.
 */
package com.garrinia.features.gdpr.adotmob.injection

import com.garrinia.features.gdpr.adotmob.service.GdprAdotPopinService
import dagger.Lazy
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object AdotmobServiceProvider {

    @JvmStatic
    @Provides
    fun provideGdprAdotPopinService(retrofit: Lazy<Retrofit>): GdprAdotPopinService = retrofit.get().create(GdprAdotPopinService::class.java)
}
