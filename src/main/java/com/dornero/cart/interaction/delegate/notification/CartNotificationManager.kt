/*
 * showNotification is the only entry point. Both private builders end in notify, which wraps the
 * order pipe intent in a PendingIntent, creates the channel and posts the notification. The cancel
 * call, the post and the PendingIntent all use CART_NOTIFICATION_ID, so each call replaces or
 * removes the previous cart notification.
 */
package com.dornero.cart.interaction.delegate.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.content.getNotificationManagerCompat
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.theme.res.vpColorNotification
import com.garrinia.vpcore.theme.res.vpNotificationIcon
import kotlin.math.ceil

/**
 * Keeps the cart notification in line with the cart status: an active cart shows its remaining
 * minutes and opens the order pipe, an expired cart shows the expired notice, any other status
 * removes the notification.
 */
class CartNotificationManager(
    private val context: Context,
    private val orderPipeIntentBuilder: OrderPipeIntentBuilder
) {

    fun showNotification(cartStatus: CartStatus) {
        // The else branch covers every other CartStatus kind and removes any cart notification
        // already shown.
        when (cartStatus) {
            is CartStatus.ActiveCart -> showActiveCartNotification(cartStatus)
            is CartStatus.ExpiredCart -> showExpiredCartNotification()
            else -> context.getNotificationManagerCompat().cancel(CART_NOTIFICATION_ID)
        }
    }

    /**
     * expirationCountDown is read as seconds. For example, 61 gives ceil(1.02) = 2 minutes and 120
     * gives 2, while 0 or a negative value gives 0, which is raised to 1.
     */
    private fun showActiveCartNotification(cart: CartStatus.ActiveCart) {
        // Remaining time in whole minutes, never shown as less than one.
        val minutes = ceil(cart.expirationCountDown / 60.0).toInt().coerceAtLeast(1)
        val title = ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_text_title, context)
        val text = ResourceStrings.formatString(
            R.string.mobile_orderpipe_cart_alert_cart_expiration_text,
            context,
            minutes.toString()
        )
        // Passing true keeps repeated countdown updates silent and leaves the notification in
        // place after a tap.
        notify(title, text, orderPipeIntentBuilder.defaultOrderPipeIntent(context), true)
    }

    private fun showExpiredCartNotification() {
        val title = ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_alert_cart_expired_title, context)
        val text = ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_alert_cart_expired_text, context)
        // Passing false lets the expiry notice alert and lets a tap dismiss it.
        notify(title, text, orderPipeIntentBuilder.defaultOrderPipeIntent(context), false)
    }

    private fun notify(title: String, text: String, intent: Intent, onlyAlertOnce: Boolean) {
        // The flags are set on the intent passed in. NEW_TASK is needed to start an activity from
        // outside an activity, and CLEAR_TOP closes the activities above an existing instance of
        // the target.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_UPDATE_CURRENT with the fixed request code keeps one PendingIntent whose extras
        // follow the latest intent. FLAG_IMMUTABLE meets the mutability flag that Android 12 and
        // later require.
        val pendingIntent = PendingIntent.getActivity(
            context,
            CART_NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The channel must exist before notify, or the notification is not shown from Oreo on.
        NotificationChannelCompat.NotificationChannelBuilder(context, CHANNEL_ID_CART)
            .setName(context.getString(R.string.notifications_cart_alerts_channel_title))
            .setLightsEnabled(true)
            .createChannel()

        // Auto-cancel is the inverse of onlyAlertOnce, so the active-cart notice stays after a tap
        // and the expired notice is dismissed.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID_CART)
            .setSmallIcon(context.vpNotificationIcon())
            .setColor(context.vpColorNotification())
            .setContentTitle(title)
            .setContentText(text)
            .setTicker(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(onlyAlertOnce)
            .setAutoCancel(!onlyAlertOnce)
            .build()
        // Posting under the same id replaces any cart notification already shown.
        context.getNotificationManagerCompat().notify(CART_NOTIFICATION_ID, notification)
    }

    private companion object {
        const val CHANNEL_ID_CART = "CHANNEL_ID_CART"
        const val CART_NOTIFICATION_ID = 98547
    }
}
