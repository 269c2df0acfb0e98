/*
 * Builds the pickup-points collaborators for an activity held only through a weak reference. The
 * dialogs manager and geocoder need the live activity as their context, so each returns null once
 * it has been collected; the interactor is built from the services passed in, plus a geocoder that
 * may be that null.
 */
package com.garrinia.marketplace.purchase.pickuppoints

import android.location.Geocoder
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import java.lang.ref.WeakReference
import java.util.Locale

class PickupPointsFactory(private val activityRef: WeakReference<PickupPointsActivity>) {

    fun createDialogsManager(): MktDialogsManager? =
            when (val activity = activityRef.get()) {
                null -> null
                else -> MktDialogsManagerImpl(activity)
            }

    /**
     * The geocoder uses the device's current default locale for its results.
     */
    fun createGeocoder(): Geocoder? =
            when (val activity = activityRef.get()) {
                null -> null
                else -> Geocoder(activity, Locale.getDefault())
            }

    fun createInteractor(
            cartServiceRetrofit: CartServiceRetrofit,
            mixPanelManager: MixPanelManager,
            geocoder: Geocoder?
    ): MktPickupPointsContract.MktPickupPointsInteractor = PickupPointsInteractor(cartServiceRetrofit, mixPanelManager, geocoder)

}
