/*
 * Builds PrivacyPolicyService from Retrofit, taking the Retrofit instance lazily only when the
 * service is provided.
 */
package com.garrinia.features.gdpr.privacypolicy

import retrofit2.Retrofit

object PrivacyPolicyServiceModule {

    @JvmStatic
    fun providePrivacyPolicyService(retrofit: dagger.Lazy<Retrofit>): PrivacyPolicyService {
        return retrofit.get().create(PrivacyPolicyService::class.java)
    }
}
