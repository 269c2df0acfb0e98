/*
 * Supplies the Dagger bindings for the communication package: two Retrofit-created API services
 * and a feature-flag proxy for brand alerts.
 */
package com.dornero.features.account.communication

import com.dornero.features.account.communication.notifications.EmailMobileNotificationsRetrofitService
import com.garrinia.core.featureflags.FeatureFlagger
import com.garrinia.features.partners.BrandAlertsFeatures
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module used by features.account.communication package.
 */
@Module
class CommunicationsModule {

    @Provides
    fun provideCommunicationsService(retrofit: Retrofit): CommunicationsRetrofitService {
        return retrofit.create(CommunicationsRetrofitService::class.java)
    }

    @Provides
    fun provideEmailMobileNotificationsService(retrofit: Retrofit): EmailMobileNotificationsRetrofitService {
        return retrofit.create(EmailMobileNotificationsRetrofitService::class.java)
    }

    companion object {

        @JvmStatic
        @Provides
        fun provideBrandAlertsFeatures(): BrandAlertsFeatures {
            return FeatureFlagger.createProxy(BrandAlertsFeatures::class.java)
        }
    }
}
