/*
 * Builds the objects the product sheet screen depends on. The dialogs manager and device utils
 * need an Android Context taken from the fragment, so they return null once the fragment is gone
 * or has no context. The other providers just wrap the arguments they are given.
 */
package com.garrinia.marketplace.productsheet.productpage

import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor
import com.garrinia.marketplace.catalog.repository.CatalogItemsDao
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.utils.AndroidDeviceUtils
import com.garrinia.marketplace.utils.MktDeviceUtils
import com.garrinia.marketplace.utils.OtherProductsProvider
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager

import java.lang.ref.WeakReference

/**
 * A weak reference, so the module does not keep the fragment alive.
 */
class MktProductSheetModule(private val screenContext: WeakReference<MktProductSheetFragment>) {

    fun provideDialogsManager(): MktDialogsManager? =
        screenContext.get()?.context?.let {context ->
            MktDialogsManagerImpl(context)
        }

    fun provideCatalogItemsHelper(dao: CatalogItemsDao): OtherProductsProvider = OtherProductsProvider(dao)

    fun provideDeviceUtils(): MktDeviceUtils? = screenContext.get()?.context?.let { context ->
        AndroidDeviceUtils(context)
    }

    /**
     * pageNumber and pageSize are fixed here, and the interactor reuses them for every product
     * sheet request.
     */
    fun provideProductSheetInteractor(
        addToCartWrapperInteractor: AddToCartWrapperInteractor,
        catalogServiceRetrofit: CatalogServiceRetrofit,
        mixPanelManager: MixPanelManager,
        pageNumber: Int,
        pageSize: Int
    ): ProductSheet.Interactor = ProductSheetInteractorImpl(
        addToCartWrapperInteractor,
        catalogServiceRetrofit,
        mixPanelManager,
        pageNumber,
        pageSize
    )
}
