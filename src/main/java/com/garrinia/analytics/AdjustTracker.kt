/*
 * Singleton that starts the Adjust SDK and ties it to the app's analytics events. initialize must
 * run first. It configures the SDK, registers lifecycle callbacks that pass pause and resume to
 * Adjust, and creates and subscribes the observer. After that, enable and disable switch both the
 * subscription and the SDK's enabled flag.
 */
package com.garrinia.analytics

import android.app.Application
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.garrinia.analytics.base.Tracker
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus

/**
 * The ADJUST implementation of [Tracker].
 */
object AdjustTracker : Tracker {

    private val appToken = "YOUR_ADJUST_APP_TOKEN"
    private val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
    /**
     * Set only in initialize. Calling enable or disable before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventsObserver: AdjustAnalyticsObserver

    fun enable() {
        registerEventsObserver()
        Adjust.setEnabled(true)
    }

    fun disable() {
        unregisterEventsObserver()
        Adjust.setEnabled(false)
    }

    override fun initialize(application: Application) {
        val config = AdjustConfig(application, appToken, environment)
        config.setLogLevel(LogLevel.SUPRESS)
        Adjust.onCreate(config)

        application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        eventsObserver = AdjustAnalyticsObserver(application)
        registerEventsObserver()
    }

    @JvmStatic
    fun fetchGoogleAdId(context: Context, listener: (String?) -> Unit) {
        // Uses the application context. The listener receives a String?, so it may get null.
        Adjust.getGoogleAdId(context.applicationContext) { googleAdId -> listener.invoke(googleAdId) }
    }

    private fun registerEventsObserver() = AnalyticsEventBus.subscribeIfNotSubscribed(eventsObserver)

    private fun unregisterEventsObserver() = AnalyticsEventBus.unsubscribe(eventsObserver)

}
