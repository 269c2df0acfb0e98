/*
 * Builds the catalog screen's collaborators from arguments the caller supplies, holding only a
 * weak reference to the catalog activity as state. Dependencies flow upward: ProductsRepository
 * and CatalogCacheRepository (built with a Gson) feed CatalogRepositoryImpl. That repository then
 * feeds the event tracker and the cross-sell binder. The presenter and formatting helpers build
 * five view binders, which provideProductBinders gathers into one ViewBinders, so callers must
 * create each dependency before the method that consumes it.
 */
package com.garrinia.marketplace.catalog

import android.content.Context
import com.google.gson.Gson
import com.garrinia.marketplace.catalog.products.adapter.binder.CrossSellViewBinder
import com.garrinia.marketplace.catalog.products.adapter.binder.InsertViewBinder
import com.garrinia.marketplace.catalog.products.adapter.binder.PaginationViewBinder
import com.garrinia.marketplace.catalog.products.adapter.binder.ProductViewBinder
import com.garrinia.marketplace.catalog.products.adapter.binder.ReassuranceViewBinder
import com.garrinia.marketplace.catalog.products.adapter.binder.ViewBinders
import com.garrinia.marketplace.catalog.repository.CatalogCacheRepository
import com.garrinia.marketplace.catalog.repository.CatalogItemsDao
import com.garrinia.marketplace.catalog.repository.CatalogRepository
import com.garrinia.marketplace.catalog.repository.CatalogRepositoryImpl
import com.garrinia.marketplace.catalog.repository.MkpCatalogDatabase
import com.garrinia.marketplace.catalog.repository.ProductsRepository
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.utils.DiscountCalculator
import com.garrinia.marketplace.utils.PriceFormatter
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit
import com.garrinia.marketplace.ws.service.MktMemberRetrofitService
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import java.lang.ref.WeakReference

class CatalogModule(
    @JvmField val activityRef: WeakReference<CatalogActivity>,
) {
    /**
     * Passes cache before catalogDb, the reverse of this method's parameter order, so any change
     * to CatalogRepositoryImpl's constructor must keep these positional arguments aligned.
     */
    fun provideCatalogRepository(
        catalogService: CatalogServiceRetrofit,
        catalogItemsDao: CatalogItemsDao,
        catalogTypeId: Int,
        siteId: Int,
        cachedCatalogApi: ProductsRepository,
        catalogDb: MkpCatalogDatabase,
        cache: CatalogCacheRepository,
    ): CatalogRepository = CatalogRepositoryImpl(
        catalogService,
        catalogItemsDao,
        catalogTypeId,
        siteId,
        cachedCatalogApi,
        cache,
        catalogDb
    )

    /**
     * Wraps the repository, context, analytics manager and display mode into a
     * CatalogEventTracker; a new instance is made on each call.
     */
    fun provideCatalogLoader(
        repo: CatalogRepository,
        applicationContext: Context,
        mixPanelManager: MixPanelManager,
        displayMode: Int
    ): CatalogEventTracker = CatalogEventTracker(
        repo,
        applicationContext,
        mixPanelManager,
        displayMode
    )

    /**
     * siteId and languageId are fixed into the ProductsRepository at construction, so a different
     * site or language needs a new instance.
     */
    fun provideCachedCatalogApi(
        catalogServiceRetrofit: CatalogServiceRetrofit,
        siteId: Int,
        languageId: Int
    ): ProductsRepository = ProductsRepository(
        catalogServiceRetrofit,
        siteId,
        languageId
    )

    fun provideCatalogCache(
        applicationContext: Context,
        gson: Gson
    ): CatalogCacheRepository = CatalogCacheRepository(
        applicationContext,
        gson
    )

    /**
     * Returns null once the activity has been garbage-collected, since the module only holds it
     * weakly; that null is accepted by providePromotionalViewBinder's nullable parameter.
     */
    fun provideDialogsManager(): MktDialogsManager? {
        return activityRef.get()?.let {
            MktDialogsManagerImpl(
                it
            )
        }
    }

    /**
     * Each call makes a fresh Gson, so callers that want one shared instance must reuse the
     * returned value.
     */
    fun provideGson(): Gson = Gson()

    /**
     * Exposes the personalization interactor only through the CatalogContract.Interactor type.
     */
    fun provideCatalogInteractor(memberRetrofitService: MktMemberRetrofitService): CatalogContract.Interactor =
        PersonalizationInteractor(memberRetrofitService)

    fun provideProductViewBinder(
        presenter: CatalogPresenter,
        iceFox: ResourceStrings,
        priceFormatter: PriceFormatter,
        discountCalculator: DiscountCalculator
    ) = ProductViewBinder(presenter, iceFox, priceFormatter, discountCalculator)

    fun provideCrossSellViewBinder(
        presenter: CatalogPresenter,
        repository: CatalogRepository,
        iceFox: ResourceStrings
    ) = CrossSellViewBinder(presenter, repository, iceFox)

    /**
     * The dialogs manager may be null here, so InsertViewBinder receives whatever
     * provideDialogsManager returned.
     */
    fun providePromotionalViewBinder(
        presenter: CatalogPresenter,
        promotionalInfoDialogManager: MktDialogsManager?,
        iceFox: ResourceStrings
    ) = InsertViewBinder(presenter, promotionalInfoDialogManager, iceFox)

    fun providePaginationViewBinder(presenter: CatalogPresenter, iceFox: ResourceStrings) =
        PaginationViewBinder(presenter, iceFox)

    fun provideReassuranceViewBinder(presenter: CatalogPresenter) =
        ReassuranceViewBinder(presenter)

    /**
     * Arguments are passed to ViewBinders by position, so their order must match that constructor.
     */
    fun provideProductBinders(
        productViewBinder: ProductViewBinder,
        promotionalViewBinder: InsertViewBinder,
        paginationViewBinder: PaginationViewBinder,
        crossSellViewBinder: CrossSellViewBinder,
        reassuranceViewBinder: ReassuranceViewBinder
    ) = ViewBinders(
        productViewBinder,
        promotionalViewBinder,
        paginationViewBinder,
        crossSellViewBinder,
        reassuranceViewBinder
    )
}
