/*
 * Binds the marketplace and personalization configs as singletons, creates the member address and
 * subscription Retrofit services from the shared Retrofit, and builds the singleton
 * personalization dunning evaluator. The evaluator is registered on the AppLifecycleObserver as it
 * is built, so creation and registration happen together and only once per component.
 */
package com.garrinia.app.injection

import com.garrinia.app.AppLifecycleObserver
import com.garrinia.datasource.CartDao
import com.garrinia.datasource.config.MarketplaceConfig
import com.garrinia.datasource.config.MarketplaceConfigImpl
import com.garrinia.datasource.config.PersonalizationConfig
import com.garrinia.datasource.config.PersonalizationConfigImpl
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningEvaluator
import com.garrinia.ws.service.MemberAddressRetrofitService
import com.garrinia.ws.service.MemberSubscriptionsRetrofitService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ServiceModule {

    @Provides
    @Singleton
    fun provideMarketplaceConfig(): MarketplaceConfig {
        return MarketplaceConfigImpl()
    }

    @Provides
    fun provideMemberAddressService(retrofit: Retrofit): MemberAddressRetrofitService {
        // Unscoped, so each injection gets a new service proxy from the shared Retrofit.
        return retrofit.create(MemberAddressRetrofitService::class.java)
    }

    @Provides
    fun provideMemberSubscriptionsService(retrofit: Retrofit): MemberSubscriptionsRetrofitService {
        return retrofit.create(MemberSubscriptionsRetrofitService::class.java)
    }

    @Provides
    @Singleton
    fun providePersonalizationConfig(): PersonalizationConfig {
        return PersonalizationConfigImpl()
    }

    @Provides
    @Singleton
    fun provideDunningEvaluator(appLifecycleObserver: AppLifecycleObserver,
                                cartDao: CartDao,
                                personalizationConfig: PersonalizationConfig): PersonalizationDunningEvaluator {
        // apply registers the evaluator under a fixed tag and then returns the evaluator itself.
        return PersonalizationDunningEvaluator(cartDao, personalizationConfig).apply {
            appLifecycleObserver.registerSubscriber("TAG_MKP_GDPR_PERSO_DUNNING_EVALUATOR", this)
        }
    }
}
