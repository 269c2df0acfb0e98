package com.garrinia.analytics.firebase

import android.app.Application
import com.google.firebase.FirebaseApp
import com.garrinia.analytics.base.Tracker

/**
 * The Firebase implementation of [Tracker]: switches the automatic data collection of the Firebase
 * SDKs; nothing is collected while the app has no Firebase configuration.
 */
object FirebaseTracker : Tracker {

    private var firebaseApp: FirebaseApp? = null

    override fun initialize(application: Application) {
        firebaseApp = FirebaseApp.initializeApp(application)
    }

    fun enable() {
        firebaseApp?.setDataCollectionDefaultEnabled(true)
    }

    fun disable() {
        firebaseApp?.setDataCollectionDefaultEnabled(false)
    }
}
