package com.garrinia.analytics.firebase

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garrinia.analytics.base.Tracker

/**
 * The Crashlytics implementation of [Tracker]; nothing is sent while the app has no Firebase
 * configuration.
 */
object CrashlyticsTracker : Tracker {

    private var crashlytics: FirebaseCrashlytics? = null

    override fun initialize(application: Application) {
        crashlytics = FirebaseApp.initializeApp(application)?.get(FirebaseCrashlytics::class.java)
    }

    fun enable() {
        crashlytics?.setCrashlyticsCollectionEnabled(true)
    }

    fun disable() {
        crashlytics?.setCrashlyticsCollectionEnabled(false)
    }

    /**
     * Leaves the event as a breadcrumb in the next crash report.
     */
    @JvmStatic
    fun trackEvent(category: String, action: String, value: Long, impact: Int) {
        crashlytics?.log("category: $category, action: $action, value: $value, impact: $impact")
    }
}
