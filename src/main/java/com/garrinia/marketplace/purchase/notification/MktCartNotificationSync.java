/*
 * Declares the host contract for marking notifications read, either directly by ids and type or
 * through a function that turns a read request into a Completable.
 */
package com.garrinia.marketplace.purchase.notification;

import androidx.annotation.NonNull;

import com.garrinia.marketplace.ws.service.MktReadNotification;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public interface MktCartNotificationSync {

    @NonNull
    Completable readNotifications(
            @NonNull final int[] notificationIds,
            final int notificationType
    );

    @NonNull
    Function1<MktReadNotification, Completable> readNotificationFunction();

}
