/*
 * Creates an Android notification channel on Oreo and later and does nothing on older versions.
 * The static block picks one implementation when the class loads, and every builder shares it.
 * ChannelBuilder collects the id, name and lights flag. Its manager is looked up from the context
 * when the builder is made. create() then hands the builder to the shared implementation.
 */
package com.garrinia.features.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.garrinia.core.utils.AndroidVersion;
import com.garrinia.core.utils.kotlinx.android.content.ContextKt;

public class NotificationChannelCompat {

    /**
     * Assigned only in the static block below, so the version check runs once per process.
     */
    private static NotificationChannelCompatImpl sImpl;

    static {
        if (AndroidVersion.isAtLeastOreo()) {
            sImpl = new NotificationChannelCompatApi26();
        } else {
            sImpl = new NotificationChannelCompatBase();
        }
    }

    public static class ChannelBuilder {
        private final String channelId;
        @NonNull
        private final NotificationManagerCompat notificationManager;
        private String name;
        private String description;
        private boolean lightsEnabled;

        public ChannelBuilder(@NonNull Context context, @NonNull String channelId) {
            // The manager is resolved here, not in create(), so the context must be usable when
            // the builder is constructed.
            notificationManager = ContextKt.getNotificationManagerCompat(context);
            this.channelId = channelId;
        }

        @NonNull
        public ChannelBuilder setLightsEnabled(boolean lightsEnabled) {
            this.lightsEnabled = lightsEnabled;
            return this;
        }

        @NonNull
        public ChannelBuilder setName(@NonNull String name) {
            this.name = name;
            return this;
        }

        /**
         * On pre-Oreo devices this reaches the empty base implementation, so no channel is
         * created.
         */
        public void create() {
            getImpl().createChannel(this);
        }
    }

    private interface NotificationChannelCompatImpl {
        void createChannel(@NonNull ChannelBuilder channelBuilder);
    }

    /**
     * Notification channels only exist from API 26, so this branch has nothing to do.
     */
    private static class NotificationChannelCompatBase implements NotificationChannelCompatImpl {
        @Override
        public void createChannel(ChannelBuilder channelBuilder) {
        }
    }

    /**
     * The static block only instantiates this class after the Oreo check, which keeps the API 26
     * calls below off older devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static class NotificationChannelCompatApi26 extends NotificationChannelCompatBase {
        @Override
        public void createChannel(ChannelBuilder channelBuilder) {
            // Importance is always IMPORTANCE_DEFAULT. If a channel with this id already exists,
            // Android updates its name and description but keeps the importance it had.
            NotificationChannel channel = new NotificationChannel(channelBuilder.channelId, channelBuilder.name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelBuilder.description);
            channel.enableLights(channelBuilder.lightsEnabled);
            channelBuilder.notificationManager.createNotificationChannel(channel);
        }
    }

    private static NotificationChannelCompatImpl getImpl() {
        return sImpl;
    }
}
