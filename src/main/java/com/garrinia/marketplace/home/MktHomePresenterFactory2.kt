/*
 * Builds collaborators for the home screen: a dialogs manager tied to an activity held only
 * weakly, and an interactor configured with the catalog service, tracking manager, and site and
 * language ids.
 */
package com.garrinia.marketplace.home

import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager

import java.lang.ref.WeakReference

class MktHomePresenterFactory2(
    private val activityRef: WeakReference<MktHomeActivity>
) {

    /**
     * Returns null once the activity has been garbage-collected, so callers must cope with having
     * no dialogs manager.
     */
    fun createDialogsManager(): MktDialogsManager? = activityRef.get()?.let { activity -> MktDialogsManagerImpl(activity) }

    fun createInteractor(
        catalogService: CatalogServiceRetrofit,
        mixPanelManager: MixPanelManager,
        siteId: Int,
        langId: Int
    ): MktHomeContract.Interactor {
        return MktHomeInteractor(catalogService, mixPanelManager, siteId, langId)
    }
}
