/*
 * Provides the cart operations of the cart contract as RxJava streams and forwards most of them
 * directly to the Retrofit cart service. A quantity update first reads the member id from
 * MemberStore and builds UpdateQuantityParams from it, then flatMaps into the service call.
 * Removal goes through the same path with a quantity of zero. Marking notifications as read is
 * handed to MktCartNotificationReader along with this interactor. Tracking events go to the
 * MixPanel manager.
 */
package com.garrinia.marketplace.purchase.cart

import com.garrinia.datasource.MemberStore
import com.garrinia.marketplace.purchase.notification.MktCartNotificationReader
import com.garrinia.marketplace.ws.result.GetCartDetailResult
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.marketplace.ws.service.MktReadNotification
import com.garrinia.marketplace.ws.service.UpdateQuantityParams
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.ws.result.cart.UpdateQuantityResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KFunction

class CartInteractor(private val cartServiceRetrofit: CartServiceRetrofit,
                     private val mixPanelManager: MixPanelManager) : MktCartContract.MktCartInteractor {
    override fun setTracker(event: MixpanelEvent2) {
        mixPanelManager.applyPushPreferences(event)
    }

    override fun updateQuantity(offerId: String, productOfferId: String, quantity: Int): Single<UpdateQuantityResult> {
        // subscribeOn moves the subscription, including the member id lookup, onto the IO
        // scheduler. No observeOn is applied, so this method does not choose the thread that
        // results are delivered on.
        return MemberStore.getMemberIdObservable()
                .subscribeOn(Schedulers.io())
                .map { memberId ->
                    UpdateQuantityParams(
                            memberId,
                            offerId,
                            productOfferId,
                            quantity
                    )
                }
                .flatMap { cartServiceRetrofit.updateQuantity(it) }
    }

    override fun removeFromCart(offerId: String, productOfferId: String): Single<UpdateQuantityResult> {
        // Removal is simply a quantity update to 0 on the same endpoint, so it returns the same
        // UpdateQuantityResult type.
        return updateQuantity(offerId, productOfferId, 0)
    }

    override fun cancelCart(): Completable {
        return cartServiceRetrofit.cancelCart()
    }

    override fun getCartDetail(index: Int, pageSize: Int): Single<GetCartDetailResult> =
        cartServiceRetrofit.getCartDetails(index, pageSize)

    /**
     * Returns a bound reference to this service instance's setReadNotification, which the caller
     * invokes later with a MktReadNotification.
     */
    override fun readNotificationFunction(): (MktReadNotification) -> Completable =
        cartServiceRetrofit::setReadNotification

    /**
     * Passes this interactor itself to the reader, along with the ids and type to mark as read.
     */
    override fun readNotifications(notificationIds: IntArray, notificationType: Int): Completable =
        MktCartNotificationReader.readNotification(this, notificationIds, notificationType)
}
