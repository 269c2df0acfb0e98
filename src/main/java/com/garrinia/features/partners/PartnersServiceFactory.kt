/*
 * Builds the Retrofit service, resolving the lazily injected Retrofit instance only when this is
 * called.
 */
package com.garrinia.features.partners

import dagger.Lazy
import retrofit2.Retrofit

object PartnersServiceFactory {

    fun createPartnersSettingsService(retrofit: Lazy<Retrofit>): PartnersSettingsService {
        return retrofit.get().create(PartnersSettingsService::class.java)
    }
}
