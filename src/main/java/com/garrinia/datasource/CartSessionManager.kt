/*
 * Keeps the stored cart summary, the cart detail, the cart alarm and the shared countdown state in
 * step. saveCartDetail stores the full detail, builds a summary Cart from it and hands that to
 * updateCart, which stores it and registers an alarm; it then pushes the countdown to CartTimer.
 * updateExpiration ages the stored countdown by the time since a given elapsedRealtime mark. When
 * the countdown runs out, clearCart wipes both stored objects and resets the notifications and the
 * timer.
 */
package com.garrinia.datasource

import android.content.Context
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import com.garrinia.features.notifications.CartNotification
import com.garrinia.model.Cart
import com.garrinia.model.CartDetail
import com.garrinia.ui.cart.CartTimer

import java.util.concurrent.TimeUnit

class CartSessionManager(val context: Context, private val cartDataStore: CartDataStore) {

    fun clearCart() {
        cartDataStore.clearCart()
        cartDataStore.clearCartDetail()
        CartNotification.resetNotifications(context)
        CartTimer.CartTimerState.updateRemaining(-1, true)
    }

    @VisibleForTesting
    fun updateCart(cart: Cart) {
        cartDataStore.setCart(cart)
        CartNotification.registerCartAlarm(context, cart)
    }

    fun updateExpiration(elapsedTime: Long) {
        cartDataStore.cart?.apply {
            // elapsedTime must be a SystemClock.elapsedRealtime() reading, since the difference is
            // taken against it; for example, a mark taken 90500 ms ago subtracts 90 seconds
            // because toSeconds truncates, so a countdown of 100 becomes 10.
            expirationCountDown -= TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - elapsedTime)
            if (expirationCountDown <= 0) {
                // Returning here skips updateCart, so no alarm is registered for an expired cart.
                clearCart()
                return
            }
            updateCart(this)
        }
    }

    fun saveCartDetail(cartDetail: CartDetail) {
        cartDataStore.setCartDetail(cartDetail)
        Cart().apply {
            expirationCountDown = cartDetail.expirationCountDown.toLong()
            id = cartDetail.id
            nbProducts = cartDetail.nbProducts
            originalOrderId = cartDetail.originalOrderId
            totalAmount = cartDetail.totalAmount
            updateCart(this)
        }

        CartTimer.CartTimerState.updateRemaining(cartDetail.expirationCountDown.toLong(), true)
    }

    fun mergeCartDetail(cartDetail: CartDetail) {
        cartDataStore.cartDetail?.apply {
            // Copies the stored detail's one-click card addresses onto the incoming detail so they
            // survive the replacement; both oneClickModel values must be non-null or !! throws;
            // with no stored detail, the incoming one is saved as is.
            cartDetail.oneClickModel!!.oneClickCardsAdresses = oneClickModel!!.oneClickCardsAdresses
        }
        saveCartDetail(cartDetail)
    }

    fun setPickupPointAvailable(isPickupPointAvailable: Boolean) {
        val cartDetail = cartDataStore.cartDetail

        // With no stored detail the flag is dropped; the summary Cart is never touched here.
        if (cartDetail != null) {
            cartDetail.isPickupPointAvailable = isPickupPointAvailable
            cartDataStore.setCartDetail(cartDetail)
        }
    }

}
