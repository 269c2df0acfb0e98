/*
 * Serves the pickup-points screen by forwarding tracking events, fetching nearby pickup points
 * from the cart service and reverse-geocoding a coordinate into one address. A geocoding request
 * stores its coordinates and a new main-looper handler in fields, then starts a thread whose task
 * copies those fields when it is constructed. The task calls the geocoder under a shared lock and
 * posts the first address, or null, through its own handler, so the caller's callback runs on the
 * main thread.
 */
package com.garrinia.marketplace.purchase.pickuppoints

import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.garrinia.marketplace.ws.result.GetPickupPointsResult
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.marketplace.ws.service.GetPickupPointsParams
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import io.reactivex.Single
import java.io.IOException
import timber.log.Timber

class PickupPointsInteractor(
        private val cartService: CartServiceRetrofit,
        private val mixPanelManager: MixPanelManager,
        private val geocoder: Geocoder?
) : MktPickupPointsContract.MktPickupPointsInteractor {

    /**
     * Replaced on each getAddressFromLocation call; each worker keeps the handler that was
     * current when it was created.
     */
    private lateinit var geocodingHandler: GetAddressHandler
    /**
     * Serializes geocoder calls, so tasks of one interactor query it one at a time.
     */
    private val lock = Any()

    // geocoding task location parameters
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    override fun trackEvent(event: MixpanelEvent2) {
        mixPanelManager.applyPushPreferences(event)
    }

    override fun getPickupPoints(deliveryAddress: String, mask: Int): Single<GetPickupPointsResult> {
        return cartService.getNeighbourPickupPoints(GetPickupPointsParams(mask, deliveryAddress))
    }

    /**
     * Order matters here: the coordinates and handler must be assigned before the task is
     * constructed, because its initializers copy them; a later call then cannot change what an
     * earlier task looks up or whom it answers.
     */
    override fun getAddressFromLocation(latitude: Double, longitude: Double, callback: GetAddressCallback) {
        this.latitude = latitude
        this.longitude = longitude
        geocodingHandler = GetAddressHandler(callback, Looper.getMainLooper())
        val geocodingTask = Thread(GeocodingTask())
        geocodingTask.start()
    }

    private inner class GeocodingTask : Runnable {
        private val taskLatitude = latitude
        private val taskLongitude = longitude
        private val taskHandler = geocodingHandler

        override fun run() {
            synchronized(lock) {
                var addresses: List<android.location.Address>? = null
                try {
                    // A null geocoder, an I/O failure or invalid coordinates all leave addresses
                    // null, so the callback then receives null.
                    addresses = geocoder?.getFromLocation(taskLatitude, taskLongitude, 1)
                } catch (e: IOException) {
                    Timber.e(e, TAG)
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, TAG)
                }
                // the geocoder returns an empty list when nothing is found at the location
                val address: Address? = addresses?.firstOrNull()
                taskHandler
                        .obtainMessage()
                        .apply { obj = address }
                        .sendToTarget()
            }
        }
    }

    private class GetAddressHandler(
            private val callback: GetAddressCallback,
            looper: Looper
    ) : Handler(looper) {
        override fun handleMessage(message: Message) {
            val mes = message.obj
            // Anything other than an Address in obj, including null, reaches the callback as null.
            val address: Address? = if (mes is Address) mes else null
            callback.onAddressReceived(address)
        }
    }

    interface GetAddressCallback {
        fun onAddressReceived(address: Address?)
    }

    companion object {
        private val TAG = PickupPointsInteractor::class.java.simpleName
    }

}
