/*
 * Contract for each push adapter; handling tokens is optional and does nothing by default.
 */
package com.dornero.vpcore.notification

import com.google.firebase.messaging.RemoteMessage

interface Messaging {
    fun onTokenReceived(token: String) {}
    fun onMessageReceived(message: RemoteMessage)
}
