/*
 * Builds the dialogs manager from a weakly held activity, returning null once that activity has
 * been collected, and creates the terms interactor from a given cart service, one new instance per
 * call.
 */
package com.garrinia.marketplace.purchase.cgv

import com.garrinia.marketplace.purchase.cgv.MktTermsOfSalesContract.MktTermsOfSalesInteractor
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import java.lang.ref.WeakReference

class MktTermsOfSalesProvider(private val activityRef: WeakReference<MktTermsOfSalesActivity>) {

  fun getDialogsManager(): MktDialogsManager? {
    val activity = activityRef.get() ?: return null
    return MktDialogsManagerImpl(activity.requestContext)
  }

  fun createInteractor(cartServiceRetrofit: CartServiceRetrofit): MktTermsOfSalesInteractor =
      TermsOfSalesInteractorImpl(cartServiceRetrofit)

}
