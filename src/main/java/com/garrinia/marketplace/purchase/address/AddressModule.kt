/*
 * Builds the address screen's collaborators. Only the dialogs manager needs the activity, and the
 * activity is held weakly so the module does not keep it alive.
 */
package com.garrinia.marketplace.purchase.address

import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.ws.service.MktMemberRetrofitService
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import java.lang.ref.WeakReference

class AddressModule(val addressActivity: WeakReference<MktAddressActivity>) {

    fun createDialogsManager(): MktDialogsManager? {
        // Returns null once the activity has been collected, so callers must handle a missing
        // dialogs manager.
        val activity = addressActivity.get() ?: return null
        return MktDialogsManagerImpl(activity)
    }

    fun createAddressValidator(): MktAddress.AddressValidator {
        // Each call builds a new Validator.
        return MktAddressPresenter.Validator()
    }

    fun createInteractor(
        mktMemberRetrofitService: MktMemberRetrofitService,
        mixPanelManager: MixPanelManager,
        memberId: Int

    ): MktAddress.Interactor {
        return AddressInteractor(mktMemberRetrofitService, mixPanelManager, memberId)
    }
}
