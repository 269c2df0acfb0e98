/*
 * Builds the summary screen's collaborators from one fragment: a dialogs manager and a
 * ContextHolder, each wrapped around the fragment's requestContext at call time, and a summary
 * interactor that receives the step index unchanged.
 */
package com.garrinia.marketplace.purchase.summary

import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.utils.ContextHolder
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager

class SummaryPurchaseFactory(private val fragment: MktSummaryPurchaseFragment) {

    /**
     * Each call builds a new manager rather than reusing an earlier one.
     */
    fun createDialogsManager(): MktDialogsManager {
        return fragment.requestContext.let { MktDialogsManagerImpl(it) }
    }

    fun createSummaryInteractor(
            cartServiceRetrofit: CartServiceRetrofit,
            mixPanelManager: MixPanelManager,
            stepIndex: Int
    ): MktSummaryPurchaseContract.MktSummaryInteractor {
        return SummaryPurchaseInteractor(cartServiceRetrofit, mixPanelManager, stepIndex)
    }

    fun createContextHelper(): ContextHolder {
        return fragment.requestContext.let { ContextHolder(it) }
    }
}
