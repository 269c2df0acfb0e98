/*
 * Forwards Firebase callbacks to Airship's Firebase integration. For a new token, only the context
 * is passed, not the token string. Each message goes through the synchronous processing call on
 * the calling thread.
 */
package com.dornero.vpcore.notification.airship

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import com.dornero.vpcore.notification.Messaging

class AirshipMessaging(val context: Context) : Messaging {
    override fun onTokenReceived(token: String) {
        AirshipFirebaseIntegration.processNewToken(context)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        AirshipFirebaseIntegration.processMessageSync(context, message)
    }
}
