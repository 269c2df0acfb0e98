/*
 * Supplies marketplace dependencies to Dagger. Retrofit service interfaces are built from the
 * injected Retrofit, and the module also provides the MixPanel manager, resource strings, a price
 * formatter and tracker step factory built on them, and a Room catalog database with its DAO. The
 * module keeps only the database, which it creates on first request.
 */
package com.garrinia.marketplace.injection

import android.content.Context
import androidx.room.Room
import com.garrinia.marketplace.catalog.repository.CatalogItemsDao
import com.garrinia.marketplace.catalog.repository.MkpCatalogDatabase
import com.garrinia.marketplace.order.tracker.TrackerStepFactory
import com.garrinia.marketplace.utils.PriceFormatter
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit
import com.garrinia.marketplace.ws.service.MktMemberRetrofitService
import com.garrinia.marketplace.ws.service.OrderServiceRetrofit
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Every provider is unscoped, so each injection gets a new instance unless the component adds
 * scoping or the provider keeps a shared instance.
 */
@Suppress("TooManyFunctions")
@Module
internal object MarketplaceModule {

    /**
     * Volatile so that a database assigned inside the lock is visible to threads taking the
     * unlocked fast path in provideCatalogDatabase.
     */
    @Volatile
    private var catalogDatabase: MkpCatalogDatabase? = null

    @Provides
    fun provideMarketplaceService(retrofit: Retrofit): MktMemberRetrofitService {
        // Retrofit builds the implementation from the interface's annotations, and each call
        // returns a separate instance.
        return retrofit.create(MktMemberRetrofitService::class.java)
    }

    @Provides
    fun provideCatalogServiceRetrofit(retrofit: Retrofit): CatalogServiceRetrofit {
        return retrofit.create(CatalogServiceRetrofit::class.java)
    }

    @Provides
    fun provideCartServiceRetrofit(retrofit: Retrofit): CartServiceRetrofit {
        return retrofit.create(CartServiceRetrofit::class.java)
    }

    @Provides
    fun provideMixpanelManager(appContext: Context): MixPanelManager {
        return MixPanelManager.getInstance(appContext)
    }

    @Provides
    fun providePriceFormatter(appContext: Context, iceFox: ResourceStrings): PriceFormatter {
        // iceFox is the ResourceStrings from provideIceFox, so formatting uses the application
        // context's resources.
        return PriceFormatter(appContext, iceFox)
    }

    @Provides
    fun provideOrderServiceRetrofit(retrofit: Retrofit): OrderServiceRetrofit {
        return retrofit.create(OrderServiceRetrofit::class.java)
    }

    @Provides
    fun provideCatalogItemsDao(database: MkpCatalogDatabase): CatalogItemsDao = database.getCatalogItemsDao()

    @Provides
    fun provideIceFox(appContext: Context) = ResourceStrings(appContext)

    @Provides
    fun provideCatalogDatabase(applicationContext: Context): MkpCatalogDatabase {
        // A single Room database instance is built once and shared across injections.
        return catalogDatabase ?: synchronized(this) {
            // Checked again under the lock because another thread may have built the database
            // while this one waited. Without this check, two databases could be created.
            catalogDatabase ?: Room.databaseBuilder(
                applicationContext,
                MkpCatalogDatabase::class.java,
                "mkp_catalog_items"
            )
                .addMigrations(*MkpCatalogDatabase.getMigrations())
                .fallbackToDestructiveMigration()
                .build()
                .also { catalogDatabase = it }
        }
    }

    @Provides
    fun provideOrderTrackerInteractor(iceFox: ResourceStrings, priceFormatter: PriceFormatter): TrackerStepFactory {
        return TrackerStepFactory(iceFox, priceFormatter)
    }
}
