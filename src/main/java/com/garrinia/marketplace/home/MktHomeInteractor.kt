/*
 * Loads a themed marketplace home from the catalog service and forwards tracking events to the
 * Mixpanel manager. Site and language ids are fixed at construction and added to every home
 * request.
 */
package com.garrinia.marketplace.home

import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

import io.reactivex.Single

class MktHomeInteractor(
    private val catalogServiceRetrofit: CatalogServiceRetrofit,
    private val mixPanelManager: MixPanelManager,
    private val siteId: Int,
    private val languageId: Int
) : MktHomeContract.Interactor {

    override fun trackEvent(event: MixpanelEvent2) {
        mixPanelManager.applyPushPreferences(event)
    }

    /**
     * The theme id is the only input that changes per call.
     */
    override fun loadHomeByTheme(id: Int): Single<GetHomeByThemeWsResult> = catalogServiceRetrofit.getHomeByTheme(id, siteId, languageId)
}
