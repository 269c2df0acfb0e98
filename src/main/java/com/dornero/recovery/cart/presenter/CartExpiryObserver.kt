/*
 * Streams cart-expired local broadcasts and lets only the first of each burst through, so
 * broadcasts at 0s, 1s and 2.5s emit just the ones at 0s and 2.5s.
 */
package com.dornero.recovery.cart.presenter

import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class CartExpiryObserver(private val broadcastManager: LocalBroadcastManager) {

    fun cartExpiredEvents(): Observable<Intent> =
        RxBroadcastReceiver.create(broadcastManager, IntentFilter("INTENT_ACTION_CART_HAS_EXPIRED"))
            .throttleFirst(2, TimeUnit.SECONDS)
}
