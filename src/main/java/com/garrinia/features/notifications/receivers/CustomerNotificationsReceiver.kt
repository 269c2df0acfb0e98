/*
 * Receives reactivation broadcasts and shows the notification that matches the type number carried
 * in the intent. createIntent builds an explicit intent with a fixed action and the type extra;
 * onReceive checks that action, reads the type and hands off to NotificationHelper.
 */
package com.garrinia.features.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.features.notifications.HomeDeepLink
import com.garrinia.features.notifications.NotificationHelper

class CustomerNotificationsReceiver : BroadcastReceiver() {
    companion object {
        /**
         * The action string and extra key here must match what onReceive checks.
         */
        @JvmStatic
        fun createIntent(context: Context, notificationRegisterType: Int): Intent  =
            Intent(context, CustomerNotificationsReceiver::class.java)
                    .setAction("CustomerNotificationsReceiver")
                    .putExtra("ARG_NOTIF_TYPE", notificationRegisterType)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val intentAction = intent.action

        // Broadcasts with any other action are ignored.
        if ("CustomerNotificationsReceiver" != intentAction) {
            return
        }

        // A missing extra reads as 0, which matches no branch, so nothing is shown.
        val registeredNotification = intent.getIntExtra("ARG_NOTIF_TYPE", 0)
        val homeDeepLink = HomeDeepLink(ApplicationComponentHolder.getComponent().getDeeplinkScheme())

        // Type 1 gets the deep-link handler, while types 10 and 20 get the home link, which is
        // built even when it goes unused.
        when (registeredNotification) {
            1 -> {
                NotificationHelper.showReactivationNotification1(
                    context,
                    ApplicationComponentHolder.getComponent().getDeeplinkHandler()
                )
            }
            10 -> {
                NotificationHelper.showReactivationNotification10(context, homeDeepLink)
            }
            20 -> {
                NotificationHelper.showReactivationNotification20(context, homeDeepLink)
            }

        }

    }
}
