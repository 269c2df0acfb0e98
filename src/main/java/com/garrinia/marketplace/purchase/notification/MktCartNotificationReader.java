/*
 * Marks notifications read by wrapping the ids and type in a read request and passing it to the
 * function the sync host supplies. The host is asked for that function on every call, and the
 * function's Completable is returned unchanged.
 */
package com.garrinia.marketplace.purchase.notification;

import com.garrinia.marketplace.ws.service.MktReadNotification;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public final class MktCartNotificationReader {

    public static Completable readNotification(
            final MktCartNotificationSync host,
            final int[] notificationIds,
            final int notificationType) {

        final Function1<MktReadNotification, Completable> readNotification = host.readNotificationFunction();
        return readNotification.invoke(new MktReadNotification(notificationIds, notificationType));
    }

}
