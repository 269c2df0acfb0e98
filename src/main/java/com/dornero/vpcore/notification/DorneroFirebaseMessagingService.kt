/*
 * Receives Firebase Cloud Messaging callbacks and hands every incoming message and each new token
 * to all push-library handlers in list order: Accengage first, then Airship.
 */
package com.dornero.vpcore.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dornero.vpcore.notification.accengage.AccengageMessaging
import com.dornero.vpcore.notification.airship.AirshipMessaging

class DorneroFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Built lazily because applicationContext cannot be read until the service is attached, not
     * while it is being constructed.
     */
    private val messagings: List<Messaging> by lazy {
        listOf(
            AccengageMessaging(applicationContext),
            AirshipMessaging(applicationContext),
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        messagings.forEach { it.onMessageReceived(remoteMessage) }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        messagings.forEach { it.onTokenReceived(token)}
    }
}
