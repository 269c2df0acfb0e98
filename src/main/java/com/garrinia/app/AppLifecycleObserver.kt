/*
 * Keeps tagged subscribers and relays foreground and background events from an androidx Lifecycle
 * to each of them, also recording the time of every foreground entry. Events only arrive once this
 * object is added as an observer to some Lifecycle.
 */
package com.garrinia.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.Date

object AppLifecycleObserver : LifecycleObserver {
    private val subscribers = hashMapOf<String, LifecycleSubscriber>()

    /**
     * Timestamp of latest time where app came to foreground in ms
     */
    var foregroundTimestamp: Long = 0

    fun <T : LifecycleSubscriber> registerSubscriber(tag: String, subscriber: T) {
        // Registering an existing tag replaces the earlier subscriber.
        subscribers[tag] = subscriber
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onEnterBackground() {
        subscribers.forEach { he -> he.value.onStop() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onEnterForeground() {
        // This is wall-clock time, unlike the elapsed-realtime clock used by ActivityTracker.
        foregroundTimestamp = Date().time
        subscribers.forEach { he -> he.value.onStart() }
    }

}
