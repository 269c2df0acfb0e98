/*
 * Routes a cart status. Active carts go to the caller's callback, frozen carts open the
 * frozen-cart dialog, and any other status shows the generic error notification. A cart-update
 * broadcast follows in every case.
 */
package com.dornero.cart.interaction.ui

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.kawaui.atom.notification.KawaUiNotification
import com.dornero.orderpipe.abstraction.dto.CartStatus

class CartUiCoordinator(private val frozenHandler: CartFrozenUiHandler, private val errorHandler: CartErrorUiHandler) {

    fun handleCartState(
        cartState: CartStatus,
        notification: KawaUiNotification,
        activity: Activity,
        itemSuccessfullyAddedAction: (CartStatus.ActiveCart) -> Unit
    ) {
        if (cartState is CartStatus.ActiveCart) itemSuccessfullyAddedAction(cartState)
        else if (cartState is CartStatus.FrozenCart) frozenHandler.createFrozenCartDialog(cartState, activity)
        else errorHandler.handleCartException(CartException.GenericError, notification, activity)

        // Runs after every branch, errors included, so receivers registered for this action are
        // notified whatever the status.
        sendCartUpdateBroadcast(activity)
    }

    fun sendCartUpdateBroadcast(activity: Activity) {
        val intent = Intent("INTENT_ACTION_UPDATE_CART")
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }
}
