/*
 * Asks the user what to do about an existing cart and returns whether the cart was cancelled.
 * confirmCartCancel chains steps in order: a first three-way dialog, an optional second
 * confirmation dialog, then one side effect per outcome. The side effect is one of opening the
 * cart or marketplace purchase screen, cancelling the cart on the server and clearing local cart
 * state, or finishing the activity. The dialogs are wrapped in Single.create, so nothing is shown
 * until the returned Single is subscribed, and each Single emits only when one of its listeners
 * runs.
 */
package com.garrinia.business.operations

import android.app.Activity
import android.content.Intent
import com.dornero.router.features.marketplace.MktPurchaseLink
import com.dornero.vpcore.route.Router
import com.garrinia.business.operations.PostOperationAction.CANCEL_CART
import com.garrinia.business.operations.PostOperationAction.CANCEL_CART_CONFIRMATION
import com.garrinia.business.operations.PostOperationAction.GO_TO_CART
import com.garrinia.business.operations.PostOperationAction.NO_ACTION
import com.garrinia.datasource.CartDataSource
import com.garrinia.datasource.CartSessionManager
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.base.BaseActivity
import com.garrinia.features.notifications.CartNotification
import com.garrinia.features.shared.WaitDialog
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder
import com.garrinia.ws.callbacks.cart.CartModificationService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CancelCartFlow(
    private val localCartModifier: CartSessionManager,
    private val cartDataSource: CartDataSource,
    private val cartModificationService: CartModificationService,
    private val orderPipeIntentBuilder: OrderPipeIntentBuilder,
    private val router: Router,
) {
    /**
     * Emits true only when the user confirms cancellation and the server call completes; a failed
     * cancel call surfaces as an error of this Single. Every other outcome emits false, and for
     * GO_TO_CART and NO_ACTION the activity has already been finished by then.
     */
    fun confirmCartCancel(activity: BaseActivity): Single<Boolean> =
        showCartCancelDialog(activity)
            .flatMap { resolveDecision(it, activity) }
            .flatMap { decision ->
                when (decision) {
                    GO_TO_CART -> {
                        openCartOrMarketplace(activity)
                        Single.just(decision)
                    }
                    CANCEL_CART -> Single.just(decision)
                    // andThen holds back the decision until the cancel Completable has finished,
                    // so subscribers see it only after the local cart is cleared.
                    CANCEL_CART_CONFIRMATION -> cancelCart(activity).andThen(Single.just(decision))
                    NO_ACTION -> {
                        activity.finish()
                        Single.just(decision)
                    }
                }
            }
            .map {
                when (it) {
                    CANCEL_CART_CONFIRMATION -> true
                    GO_TO_CART, CANCEL_CART, NO_ACTION -> false
                }
            }

    /**
     * Marketplace carts go to the marketplace purchase route with FLAG_ACTIVITY_SINGLE_TOP, so an
     * existing instance at the top of the task is reused; other carts go to the order pipe
     * purchase screen. The current activity is finished in both cases.
     */
    private fun openCartOrMarketplace(activity: Activity) {
        if (cartDataSource.isMarketplace) {
            val intent = router.createIntent(activity, MktPurchaseLink)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        } else {
            activity.startActivity(orderPipeIntentBuilder.purchaseIntent(activity))
        }
        activity.finish()
    }

    /**
     * The wait dialog is shown before the request starts. The call runs on the io scheduler and
     * its completion handler on the main thread, so hiding the dialog, resetting the notification
     * alarm flag and clearing the local cart happen on the UI thread, and only after the server
     * call completes.
     */
    private fun cancelCart(activity: BaseActivity): Completable {
        WaitDialog.showDelayed(activity)
        return cartModificationService.cancelCart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                WaitDialog.hide()
                CartNotification.setAlarmRegistered(false)
                localCartModifier.clearCart()
            }
    }

    /**
     * Only CANCEL_CART needs a second step; it is replaced by the confirmation dialog's answer,
     * which is either CANCEL_CART_CONFIRMATION or NO_ACTION.
     */
    private fun resolveDecision(decision: PostOperationAction, activity: Activity): Single<PostOperationAction> =
        when (decision) {
            GO_TO_CART,
            CANCEL_CART_CONFIRMATION,
            NO_ACTION,
            -> Single.just(decision)
            CANCEL_CART -> askCancelConfirmation(activity)
        }

    private fun showCartCancelDialog(activity: Activity): Single<PostOperationAction> =
        Single.create { emitter: SingleEmitter<PostOperationAction> ->
            AlertDialogs.showDifferentCartAlert(
                activity,
                { _, _ -> emitter.onSuccess(GO_TO_CART) },
                { _, _ -> emitter.onSuccess(CANCEL_CART) },
                { _, _ -> emitter.onSuccess(NO_ACTION) },
            )
        }

    /**
     * Two of the three listeners map to NO_ACTION, so only one listener leads to cancellation.
     */
    private fun askCancelConfirmation(activity: Activity): Single<PostOperationAction> =
        Single.create { emitter: SingleEmitter<PostOperationAction> ->
            AlertDialogs.showCancelCartDialog(
                activity,
                { _, _ -> emitter.onSuccess(CANCEL_CART_CONFIRMATION) },
                { _, _ -> emitter.onSuccess(NO_ACTION) },
                { _, _ -> emitter.onSuccess(NO_ACTION) },
            )
        }
}
