/*
 * Creates Android notification channels through an implementation picked once when the object is
 * first used: OreoImpl on Oreo and later, otherwise DefaultImpl, whose createChannel does nothing.
 * Callers fill a NotificationChannelBuilder with an id, name and lights flag, then call its
 * createChannel, which passes the builder to that implementation, so on older versions the call
 * has no effect.
 */
package com.dornero.cart.interaction.delegate.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.garrinia.core.utils.AndroidVersion
import com.garrinia.core.utils.kotlinx.android.content.getNotificationManagerCompat

object NotificationChannelCompat {
    /**
     * Picked at object initialisation and not reassigned anywhere in this object, so the version
     * check runs once per process.
     */
    private var implementation: NotificationChannelCompatImpl? =
        if (AndroidVersion.isAtLeastOreo()) OreoImpl() else DefaultImpl()

    internal interface NotificationChannelCompatImpl {
        fun createChannel(channel: NotificationChannelBuilder?)
    }

    internal open class DefaultImpl : NotificationChannelCompatImpl {
        override fun createChannel(channel: NotificationChannelBuilder?) {}
    }

    class NotificationChannelBuilder(
        context: Context,
        val id: String
    ) {
        val notificationManager: NotificationManagerCompat =
            context.getNotificationManagerCompat()

        var name: String? = null
            private set
        var description: String? = null
            private set
        var lightsEnabled = false
            private set

        fun setName(name: String): NotificationChannelBuilder {
            this.name = name
            return this
        }

        fun setLightsEnabled(enabled: Boolean): NotificationChannelBuilder {
            lightsEnabled = enabled
            return this
        }

        fun createChannel() {
            implementation?.createChannel(this)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    internal class OreoImpl : DefaultImpl() {
        /**
         * Builds a channel at IMPORTANCE_DEFAULT from the builder's fields and registers it
         * through the builder's own notification manager; with a null builder the lights flag
         * falls back to false and registration is skipped.
         */
        override fun createChannel(channel: NotificationChannelBuilder?) {
            val internalChannel = NotificationChannel(
                channel?.id,
                channel?.name,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            internalChannel.description = channel?.description
            internalChannel.enableLights(channel?.lightsEnabled ?: false)
            channel?.run {
                notificationManager.createNotificationChannel(internalChannel)
            }
        }
    }
}
