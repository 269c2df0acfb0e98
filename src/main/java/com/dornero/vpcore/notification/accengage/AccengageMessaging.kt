/*
 * Passes Firebase data messages to the Accengage library. The payload map is turned into a Bundle
 * and posted to a main-thread Handler. Accengage handles it only if it recognises the push and the
 * locale check passes.
 */
package com.dornero.vpcore.notification.accengage

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ad4screen.sdk.A4S
import com.google.firebase.messaging.RemoteMessage
import com.dornero.vpcore.notification.Messaging
import com.garrinia.locale.LocaleManager

class AccengageMessaging(private val context: Context) : Messaging {
    // Push payloads are handed to Accengage on the main thread.
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            val a4s = A4S.get(context)
            val extras = message.data

            if (a4s.isAccengagePush(extras) && LocaleManager.getInstance().isNotSpecialRegion()) {
                a4s.handlePushMessage(extras)
            }
        }
    }

    override fun onTokenReceived(token: String) {
        // Calls the interface default, which does nothing, so the token is not passed on here.
        super.onTokenReceived(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A message with an empty data map is dropped before anything is posted.
        if (message.data.isNotEmpty()) {
            handler.obtainMessage().also {
                it.data = A4S.getPushBundleFromMap(message.data)
                it.sendToTarget()
            }
        }
    }
}
