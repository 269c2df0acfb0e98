/*
 * Shows a frozen-cart dialog that cannot be cancelled and carries out the user's choice. The
 * positive button opens the payment flow using the frozen state's checkout URL and its success and
 * failure patterns. The negative button unlocks the cart on a main-thread coroutine. Only after a
 * successful unlock does it refresh the cart and broadcast a local update. Views and clicks are
 * reported to the events tracker, and callers may replace either button action.
 */
package com.dornero.cart.interaction.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dornero.cart.interaction.R
import com.dornero.cart.interaction.domain.CartRefreshInteractor
import com.dornero.cart.interaction.domain.UnlockCartInteractor
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker
import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.core.utils.Either
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder
import com.garrinia.vpcore.tracking.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartFrozenUiHandler(
    private val orderPipeIntentBuilder: OrderPipeIntentBuilder,
    private val unlockCartInteractor: UnlockCartInteractor,
    private val refreshInteractor: CartRefreshInteractor,
    private val frozenCartEventsTracker: FrozenCartEventsTracker,
    private val errorTracking: CrashReporter
) {

    /**
     * This is the default positive action, reached only when the caller passes no
     * onPositiveButtonClick.
     */
    private val frozenStateHandler: (CartStatus.FrozenCart, Activity) -> Unit =
        { frozenCartState, activity ->
            launchOrderPipe(frozenCartState, activity)
        }

    /**
     * A new scope is created on each call, and only the application context goes into the
     * coroutine.
     */
    private val activityHandler: (Activity) -> Unit = { activity ->
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            discardPayment(activity.applicationContext)
        }
    }

    private suspend fun discardPayment(context: Context) {
        // A failed unlock is only logged, so the cart is not refreshed and no broadcast is sent.
        when (val result = unlockCartInteractor.unlockCart()) {
            is Either.Failure -> errorTracking.logException(result.value)
            is Either.Success -> refreshCartAndUpdateCartIcon(context)
        }
    }

    private fun launchOrderPipe(frozenCartState: CartStatus.FrozenCart, activity: Activity) {
        activity.startActivity(
            orderPipeIntentBuilder.paymentIntent(
                activity,
                frozenCartState.checkoutPaymentUrl,
                frozenCartState.failureRegex,
                frozenCartState.successRegex
            )
        )
    }

    private suspend fun refreshCartAndUpdateCartIcon(context: Context) {
        when (val result = refreshInteractor.refreshCart()) {
            is Either.Success -> {
                // Receivers must register for this exact action string; nothing is broadcast when
                // the refresh fails.
                val intent = Intent("INTENT_ACTION_UPDATE_CART")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                Either.Success(result.value)
            }
            is Either.Failure -> Either.Failure(result.value)
        }
    }

    @Suppress("LongParameterList")
    fun createFrozenCartDialog(
        frozenCartState: CartStatus.FrozenCart,
        activity: Activity,
        onPositiveButtonClick: () -> Unit =
            { frozenStateHandler(frozenCartState, activity) },
        onNegativeButtonClick: () -> Unit =
            { activityHandler(activity) }
    ): AlertDialog {
        // The view is tracked when the dialog is built, before it is shown.
        frozenCartEventsTracker.trackFrozenCartView()
        return KawaUiAlertDialog(activity)
            .setTitleRes(R.string.checkout_frozen_cart_modal_title)
            .setMessageRes(R.string.checkout_frozen_cart_modal_text)
            .setPositiveButtonRes(R.string.checkout_frozen_cart_modal_cta_1) { dialog, _ ->
                frozenCartEventsTracker.trackFrozenCartClick()
                // The dialog is dismissed before the callback runs, so it is already closed when
                // the payment activity starts.
                dialog.dismiss()
                onPositiveButtonClick()
            }
            .setNegativeButtonRes(R.string.checkout_frozen_cart_modal_cta_2) { dialog, _ ->
                frozenCartEventsTracker.trackFrozenCartDismiss()
                // The dialog is likewise dismissed before the unlock coroutine is launched.
                dialog.dismiss()
                onNegativeButtonClick()
            }
            .show()
            .apply { setCancelable(false) }
    }
}
