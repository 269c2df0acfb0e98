/*
 * Keeps one cart reminder notification in step with the cart's expiration countdown, and replaces
 * it with an expired-cart notice when the countdown ends. registerCartAlarm posts the countdown
 * notification and asks CartRefreshScheduler for a refresh at most one minute away. When the
 * countdown is no longer positive, cancelCartAlarm removes the notification and posts the expired
 * notice, but only if alarmRegistered is still set. Both notifications share one id and one
 * channel, so each post replaces the last. A delete receiver is registered while the countdown is
 * shown, and two flags keep it from being registered twice and keep the expired notice from
 * repeating.
 */
package com.garrinia.features.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import com.dornero.router.features.initui.MainLauncherLink
import com.dornero.router.features.marketplace.MktPurchaseLink
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.content.getNotificationManagerCompat
import com.garrinia.features.cart.service.CartRefreshScheduler
import com.garrinia.features.purchase.PurchaseActivity
import com.garrinia.model.Cart
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.theme.res.vpColorNotification
import com.garrinia.vpcore.theme.res.vpNotificationIcon
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.min

object CartNotification {
    private const val TAG = "CartNotification"
    private const val CHANNEL_ID_CART = "CHANNEL_ID_CART"
    /**
     * Shared by the countdown and expired notifications, so posting either one replaces the one
     * showing, and cancelling this id removes both.
     */
    private const val CART_NOTIFICATION_ID = 98547

    /**
     * Caps each refresh delay at 60 seconds, so the minute count on the notification is refreshed
     * at least once a minute while the cart lasts.
     */
    private val maxAlarmSeconds = TimeUnit.MINUTES.toSeconds(1)
    /**
     * Set while a countdown notification is live; cancelCartAlarm reads and clears it to decide
     * whether to post the expired notice.
     */
    private var alarmRegistered = false

    /**
     * Guards cartNotificationDeletedReceiver so that registerReceiver and unregisterReceiver are
     * each called once per showing.
     */
    private var deletedReceiverRegistered = false

    /**
     * Fires when the countdown notification is dismissed, because its delete intent broadcasts
     * CART_NOTIFICATION_DELETED; it cancels the scheduled refresh.
     */
    private val cartNotificationDeletedReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                CartRefreshScheduler.cancelRefresh(context)
                // Registered once while the cart notification is shown, so it unregisters itself
                // after one delete broadcast.
                deletedReceiverRegistered = false
                context.unregisterReceiver(this)
            }
        }

    /**
     * Removes the notification first, then runs cancelCartAlarm, which cancels the refresh and, if
     * an alarm was registered, still posts the expired notice.
     */
    @JvmStatic
    fun resetNotifications(context: Context) {
        cancelNotification(context)
        cancelCartAlarm(context)
    }

    /*
     * Scheduled Events
     */
    @JvmStatic
    fun registerCartAlarm(context: Context, cart: Cart) {
        // The countdown is treated as seconds, because it is passed to TimeUnit.SECONDS below.
        Timber.i("$TAG: Register CartAlarm")

        val expirationCountDown = cart.expirationCountDown
        // A countdown of zero or less means the cart has expired, so the else branch tears
        // everything down.
        if (expirationCountDown > 0) {
            // Set before showing, so that a later cancelCartAlarm knows to post the expired
            // notice.
            alarmRegistered = true

            // Example: with 150 seconds left, min(150, 60) gives a 60000 ms refresh; with 45
            // seconds left, it gives 45000 ms, which lands on expiry.
            val refreshIn = TimeUnit.SECONDS.toMillis(min(expirationCountDown, maxAlarmSeconds))

            showCartNotification(context, cart)
            CartRefreshScheduler.scheduleAlarmRefresh(context, refreshIn)
        } else {
            cancelCartAlarm(context)
        }
    }

    /**
     * Setting false here makes the next cancelCartAlarm skip the expired notice.
     */
    @JvmStatic
    fun setAlarmRegistered(registered: Boolean) {
        alarmRegistered = registered
    }

    /**
     * Steps in order: cancel the refresh, remove the notification and its receiver, then post the
     * expired notice at most once, since the flag is cleared before posting.
     */
    fun cancelCartAlarm(context: Context?) {
        if (context == null) {
            return
        }

        Timber.i("$TAG: Cancelling CartAlarm")

        CartRefreshScheduler.cancelRefresh(context)

        cancelNotification(context)

        if (alarmRegistered) {
            alarmRegistered = false
            showExpiredCartNotification(context)
        }
    }

    /*
     * Intent builder
     */
    private fun buildCartIntent(cart: Cart, context: Context): Intent {
        // Marketplace carts open the router's MktPurchaseLink route; all other carts open
        // PurchaseActivity.
        val pendingIntent: Intent =
            if (cart.isMarketplace) {
                val component = ApplicationComponentHolder.getComponent()
                component.getRouter().createIntent(context, MktPurchaseLink)
            } else {
                PurchaseActivity.createIntent(context)
            }

        // NEW_TASK lets the activity start from the notification's non-activity context, and
        // CLEAR_TOP brings an existing instance forward instead of stacking another.
        pendingIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        return pendingIntent
    }

    private fun createDeletedPendingIntent(context: Context): PendingIntent {
        // The implicit action intent is matched by the receiver's IntentFilter; with request code
        // 0, each call yields the same broadcast PendingIntent.
        val cartDeletedIntent = Intent(CART_NOTIFICATION_DELETED)
        return PendingIntent.getBroadcast(
            context,
            0,
            cartDeletedIntent,
            0
        )
    }

    /*
     * Notification Builder
     */
    private fun cancelNotification(context: Context) {
        // The flag is cleared before unregistering, so a repeat call leaves the receiver alone.
        context.getNotificationManagerCompat().cancel(CART_NOTIFICATION_ID)
        if (deletedReceiverRegistered) {
            deletedReceiverRegistered = false
            context.applicationContext.unregisterReceiver(cartNotificationDeletedReceiver)
        }
    }

    private fun createExpiredCartNotification(context: Context): NotificationCompat.Builder {
        // Tapping the expired notice opens the main launcher route, and auto-cancel dismisses it.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            createLaunchIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val title = ResourceStrings.getStringById(
            R.string.mobile_orderpipe_cart_alert_cart_expired_title,
            context
        )

        val content = ResourceStrings.getStringById(
            R.string.mobile_orderpipe_cart_alert_cart_expired_text,
            context
        )

        return NotificationCompat.Builder(context, CHANNEL_ID_CART)
            .setSmallIcon(context.vpNotificationIcon())
            .setColor(context.vpColorNotification())
            .setAutoCancel(true)
            .setOngoing(false)
            .setContentTitle(title)
            .setContentIntent(pendingIntent)
            .setTicker(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
    }

    private fun createLaunchIntent(context: Context): Intent {
        val component = ApplicationComponentHolder.getComponent()
        val intent = component.getRouter().createIntent(context, MainLauncherLink)

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        return intent
    }

    /*
     * Notification Shower
     */
    private fun showNotification(context: Context, notification: Notification) {
        // Runs before every notify so the cart channel is set up first; on Android 8.0 and later,
        // a notification posted to a missing channel is not displayed.
        NotificationChannelCompat
            .ChannelBuilder(
                context,
                CHANNEL_ID_CART
            )
            .setName(context.getString(R.string.notifications_cart_alerts_channel_title))
            .setLightsEnabled(true)
            .create()

        context.getNotificationManagerCompat().notify(CART_NOTIFICATION_ID, notification)
    }

    /**
     * Registered on the application context so the receiver does not depend on the caller's
     * lifetime; repeat calls during per-minute reposts return early.
     */
    private fun registerDeletedReceiver(context: Context) {
        if (deletedReceiverRegistered) {
            return
        }
        context.applicationContext.registerReceiver(
            cartNotificationDeletedReceiver, IntentFilter(CART_NOTIFICATION_DELETED)
        )
        deletedReceiverRegistered = true
    }

    private fun showExpiredCartNotification(context: Context) {
        val expiredCartNotification = createExpiredCartNotification(context).build()
        showNotification(context, expiredCartNotification)
    }

    private fun showCartNotification(context: Context, cart: Cart) {
        Timber.i("$TAG: Showing Cart Notification")
        // Remaining time in whole minutes, never shown as less than one
        var minutes = ceil(cart.expirationCountDown / 60.0)
        // Example: 30 seconds gives ceil(0.5) = 1 and 90 seconds gives ceil(1.5) = 2; zero or
        // negative values are raised to 1.
        if (minutes < 1) {
            minutes = 1.0
        }
        val displayedExpiration = ResourceStrings.formatString(
            R.string.mobile_orderpipe_cart_alert_cart_expiration_text,
            context,
            minutes.toInt().toString()
        )
        // Using cart.id as the request code keeps one PendingIntent per cart, and
        // FLAG_UPDATE_CURRENT refreshes its extras with the newly built intent.
        val pendingIntent =
            PendingIntent
                .getActivity(
                    context,
                    cart.id,
                    buildCartIntent(cart, context),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

        val title = ResourceStrings.getStringById(
            R.string.mobile_orderpipe_step1_text_title,
            context
        )

        // Not auto-cancelled, so opening the cart leaves the countdown visible; onlyAlertOnce
        // keeps the reposts silent after the first.
        val notificationCompatBuilder =
            NotificationCompat.Builder(context, CHANNEL_ID_CART)
                .setSmallIcon(context.vpNotificationIcon())
                .setColor(context.vpColorNotification())
                .setTicker(displayedExpiration)
                .setAutoCancel(false)
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .setContentTitle(title)
                .setContentText(displayedExpiration)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(createDeletedPendingIntent(context))
                .setStyle(NotificationCompat.BigTextStyle().bigText(displayedExpiration))

        // Registered before posting, so the receiver is already listening when the notification
        // can first be dismissed.
        registerDeletedReceiver(context)

        val cartNotification = notificationCompatBuilder.build()

        showNotification(context, cartNotification)
    }
}

/**
 * Used by both the delete PendingIntent and the receiver's IntentFilter; the two must match for
 * dismissal to cancel the refresh.
 */
const val CART_NOTIFICATION_DELETED = "cart_notification_deleted"
