/*
 * Builds the collaborators that the delivery-mode fragment needs, reaching the fragment only
 * through a weak reference so the factory does not keep it alive. The data source and the dialogs
 * manager both need the fragment's context, so they come back null once the fragment has been
 * collected or has no context. The interactor needs no context.
 */
package com.garrinia.marketplace.purchase.deliverymode

import com.raizlabs.android.dbflow.config.FlowManager
import com.garrinia.marketplace.database.DatabaseDeliveryModesDataSource
import com.garrinia.marketplace.database.DeliveryModesDataSource
import com.garrinia.marketplace.database.MarketplaceDatabase
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import java.lang.ref.WeakReference

/**
 * A factory class to create the datasources and/or dialogs managers used by [MktDeliveryModeFragment].
 */
internal class DeliveryModeFactory(val fragmentRef: WeakReference<MktDeliveryModeFragment>) {

    /**
     * Initializes the marketplace database with the context before asking FlowManager for it, so
     * the lookup gets a set-up database. Returns null when no context is available.
     */
    fun createDataSource(): DeliveryModesDataSource? {
        fragmentRef.get()?.context?.let {
            MarketplaceDatabase.initialize(it)
            FlowManager.getDatabase(MarketplaceDatabase::class.java).let {
                return DatabaseDeliveryModesDataSource(it)
            }
        }
        return null
    }


    fun createDialogsManager(): MktDialogsManager? = fragmentRef.get()?.context?.let { MktDialogsManagerImpl(it) }


    /**
     * Builds a new interactor on every call, whether or not the fragment is still alive.
     */
    fun createInteractor(cartServiceRetrofit: CartServiceRetrofit, mixPanelManager: MixPanelManager, cartId: Int): DeliveryModeContract.DeliveryModeInteractor {
        return DeliveryModeInteractorImpl(
            cartServiceRetrofit,
            mixPanelManager,
            cartId
        )
    }
}
