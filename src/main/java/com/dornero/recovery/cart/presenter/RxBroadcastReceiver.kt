/*
 * Wraps a LocalBroadcastManager receiver as an Observable of the intents that match the filter.
 */
package com.dornero.recovery.cart.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBroadcastReceiver {

    fun create(
        broadcastManager: LocalBroadcastManager,
        intentFilter: IntentFilter
    ): Observable<Intent> = PublishSubject.create<Intent>().let { subject ->

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = subject.onNext(intent)
        }

        // The receiver is registered when a subscription starts and unregistered on dispose, so it
        // listens only while subscribed, and since PublishSubject does not replay, intents sent
        // before subscribing are lost.
        subject.doOnSubscribe { broadcastManager.registerReceiver(receiver, intentFilter) }
            .doOnDispose { broadcastManager.unregisterReceiver(receiver) }
    }
}
