package com.garrinia.analytics.facebook

import android.app.Application
import com.facebook.FacebookSdk
import com.garrinia.analytics.base.Tracker

/**
 * The Facebook implementation of [Tracker]: its automatic app events and advertiser id collection
 * stay off until the consent turns them on.
 */
object FacebookTracker : Tracker {

    override fun initialize(application: Application) {
        FacebookSdk.setApplicationId(application.getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(application.getString(R.string.facebook_client_token))
        FacebookSdk.sdkInitialize(application)
        disable()
    }

    fun enable() = setCollectionEnabled(true)

    fun disable() = setCollectionEnabled(false)

    private fun setCollectionEnabled(enabled: Boolean) {
        FacebookSdk.setAutoLogAppEventsEnabled(enabled)
        FacebookSdk.setAdvertiserIDCollectionEnabled(enabled)
    }
}
