/*
 * Builds the express purchase screen's collaborators: a dialogs manager bound to the activity
 * passed at construction, and an interactor built from services and ids passed explicitly. The
 * module keeps only the activity reference, and each call creates a new object.
 */
package com.garrinia.marketplace.expresspurchase

import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager

class ExpressPurchaseModule(private val activity: ExpressPurchaseActivity) {
    /**
     * Each call returns a new manager tied to this module's activity.
     */
    fun createDialogsManager(): MktDialogsManager = MktDialogsManagerImpl(activity)

    /**
     * The arguments go straight to the constructor in the same order. siteId and languageId are
     * both Int, so swapping them would still compile.
     */
    fun createInteractor(
        catalogServiceRetrofit: CatalogServiceRetrofit,
        addToCartWrapperInteractor: AddToCartWrapperInteractor,
        mixPanelManager: MixPanelManager,
        siteId: Int,
        languageId: Int
    ): ExpressPurchase.Interactor =
        ExpressPurchaseInteractor(catalogServiceRetrofit, addToCartWrapperInteractor, mixPanelManager, siteId, languageId)

}
