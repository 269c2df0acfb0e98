/*
 * Shapes how Accengage builds its notifications. Small and large icons and the accent colour come
 * from the app style. A tap opens a deep link inside this app. Every other hook returns null, so
 * no custom value is supplied for it.
 */
package com.dornero.vpcore.notification.accengage

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import com.ad4screen.sdk.service.modules.push.NotificationClientCreator
import com.dornero.vpcore.notification.R
import com.garrinia.vpcore.theme.res.vpColorNotification
import com.garrinia.vpcore.theme.res.vpNotificationIcon
import timber.log.Timber

class AccengageNotificationClientCreator : NotificationClientCreator {

    override fun getNotificationBuilder(
        baseContext: Context,
        notificationBuilder: NotificationCompat.Builder,
        bundle: Bundle?,
    ): NotificationCompat.Builder {
        // The helpers read the icon and colour through an AppTheme wrapper, not through whatever
        // theme the given context carries.
        val context = ContextThemeWrapper(baseContext, R.style.AppTheme)
        return notificationBuilder
            .setSmallIcon(context.vpNotificationIcon())
            .setColor(context.vpColorNotification())
    }

    override fun getMainIntent(context: Context, bundle: Bundle): Intent {
        // An ACTION_VIEW intent limited to this app's package. NEW_TASK is needed because it may
        // be started from a non-activity context.
        return Intent(Intent.ACTION_VIEW, getDeepLinkUri(bundle))
            .setPackage(context.packageName)
            .setFlags(FLAG_ACTIVITY_NEW_TASK)
            .also {
                // If no activity in this package handles the link, the error is logged. The data
                // is then replaced by the same root scheme URI that getDeepLinkUri falls back to,
                // while package and flags stay set.
                if (it.resolveActivity(context.packageManager) == null) {
                    Timber.e(Throwable("Can't handle ${it.dataString} deeplink when click on notification"))
                    it.data = Uri.parse("appdealclub://")
                }
            }
    }

    override fun getNotification(
        context: Context,
        notification: Notification?,
        bundle: Bundle?,
    ): Nothing? = null

    /**
     * Uses the themed small-icon resource, decoded as a bitmap, as the large icon.
     */
    override fun getLargeIcon(baseContext: Context, bundle: Bundle?): Bitmap {

        val context = ContextThemeWrapper(baseContext, R.style.AppTheme)
        return BitmapFactory.decodeResource(
            context.resources,
            context.vpNotificationIcon()
        )
    }

    override fun getLargeIconUrl(context: Context, bundle: Bundle?): Nothing? =
        null

    override fun getTaskStackBuilder(context: Context, bundle: Bundle?): Nothing? =
        null

    override fun getTaskStackBuilderForButton(
        context: Context,
        position: Int,
        bundle: Bundle?,
    ): Nothing? = null

    override fun getIntentForButton(context: Context, position: Int, bundle: Bundle?): Nothing? =
        null

    /**
     * Takes the a4surl string extra, or the root scheme URI if that extra is absent. Uri.parse
     * does not validate, so a malformed value still reaches the resolve check in getMainIntent.
     */
    private fun getDeepLinkUri(bundle: Bundle): Uri {
        return bundle.getString("a4surl")?.let {
            Uri.parse(it)
        } ?: Uri.parse("appdealclub://")
    }
}
