/*
 * Builds the order details collaborators. The interactor wraps the given Retrofit service, and the
 * dialogs manager is built from the activity only while the weak reference still holds it.
 */
package com.garrinia.marketplace.order.details

import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.ws.service.OrderServiceRetrofit
import java.lang.ref.WeakReference

/**
 * The activity is held only weakly, so this factory does not keep it from being garbage collected.
 */
class OrderDetailsFactory(private val activityRef: WeakReference<MktOrderDetailsActivity>) {

    /**
     * A new interactor is built on each call; nothing is cached.
     */
    fun createOrderDetailsInteractor(orderServiceRetrofit: OrderServiceRetrofit): OrderDetailsInteractor {
        return OrderDetailsInteractorImpl(orderServiceRetrofit)
    }

    // Returns null once the activity is no longer referenced
    fun createDialogsManager(): MktDialogsManager? {
        return activityRef.get()?.let { MktDialogsManagerImpl(it) }
    }
}
