/*
 * Backs the purchase summary screen by delegating to the cart service. It loads cart details for
 * the held step index, confirms an order by sending the billing address for the current member,
 * and marks notifications read. Tracking events go to the MixPanel manager unchanged.
 */
package com.garrinia.marketplace.purchase.summary

import com.garrinia.datasource.MemberStore
import com.garrinia.marketplace.purchase.notification.MktCartNotificationReader
import com.garrinia.marketplace.ws.result.ConfirmationResult
import com.garrinia.marketplace.ws.result.GetCartDetailResult
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.marketplace.ws.service.MktReadNotification
import com.garrinia.marketplace.ws.service.SetDeliveryAddressParams
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.ws.model.MemberAddress
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.reflect.KFunction

class SummaryPurchaseInteractor(
        private val cartService: CartServiceRetrofit,
        private val mixPanelManager: MixPanelManager,
        private val stepIndex: Int
) : MktSummaryPurchaseContract.MktSummaryInteractor {

    override fun trackSummary(event: MixpanelEvent2) {
        mixPanelManager.applyPushPreferences(event)
    }

    override fun getCart(): Single<GetCartDetailResult> {
        return cartService.getCartDetails(3, stepIndex)
    }

    override fun confirmOrder(billingAddress: MemberAddress): Single<ConfirmationResult> {
        // The member id is resolved first and flatMapped into the address update, so the request
        // is made only after an id is emitted, and an error from the id lookup ends the Single
        // without calling the service.
        val setAddressCall = MemberStore.getMemberIdObservable().flatMap({ integer -> setDeliveryAddressForMember(billingAddress, integer) })
        return setAddressCall
    }

    private fun setDeliveryAddressForMember(billingAddress: MemberAddress, integer: Int): Single<ConfirmationResult> {
        // The numeric member id is sent in its decimal string form.
        return cartService.updateBillingAddress(Integer.toString(integer), SetDeliveryAddressParams(billingAddress))
    }

    override fun readNotificationFunction(): (MktReadNotification) -> Completable {
        // Returns the service method as a bound function value; nothing is called until the caller
        // invokes it.
        return cartService::setReadNotification
    }

    override fun readNotifications(readIds: IntArray, unreadCount: Int): Completable {
        return MktCartNotificationReader.readNotification(this, readIds, unreadCount)
    }

}
