/*
 * Static helpers for cart notification messages. One scans a list for any message of type 0. The
 * other shows one dialog per message through a dialog manager. Each dialog's dismiss listener
 * reports that message's ids and type to a read callback and logs any exception the callback
 * throws. Only the listener of the first message also runs a final callback.
 */
package com.garrinia.marketplace.purchase.notification;

import android.content.DialogInterface;

import com.garrinia.marketplace.purchase.model.NotificationMessage;

import io.reactivex.functions.BiConsumer;

import java.util.List;

import timber.log.Timber;

public final class MktCartNotificationHelper {

    public static boolean hasBlockingNotification(
            final MktCartNotificationChecker host,
            final List<NotificationMessage> notificationMessages) {

        for (final NotificationMessage notificationMessage : notificationMessages) {
            // Type 0 counts as a match, and the scan stops at the first one; an empty list returns
            // false.
            if (notificationMessage.getNotificationType() == 0) {
                return true;
            }
        }
        return false;
    }

    public static void showNotifications(
            final MktCartNotificationChecker host,
            final MktDialogsManager dialogFactory,
            final List<NotificationMessage> notificationMessages,
            final BiConsumer<int[], Integer> readNotification,
            final Runnable onAllDismissed) {
        final int numberOfMessages = notificationMessages.size();
        for (int idx = 0; idx < numberOfMessages; idx++) {
            final NotificationMessage notificationMessage = notificationMessages.get(idx);

            // Body and formatted item are joined by two HTML line breaks; a null part is
            // concatenated as the text "null".
            final String message = notificationMessage.getMessageBody() + "<br /><br />" + notificationMessage.getMessageFormattedItem();
            final int notificationType = notificationMessage.getNotificationType();
            final int[] notificationIds = notificationMessage.getNotificationIds();
            final DialogInterface.OnDismissListener onDismiss;
            // Only the dialog at index 0 gets the final callback. With three messages, dismissing
            // dialog 0 reports it read and then runs onAllDismissed, while dialogs 1 and 2 only
            // report themselves read.
            if (idx == 0) {
                onDismiss = dialog -> dismissWithCallback(readNotification, notificationIds, notificationType, onAllDismissed, dialog);
            } else {
                onDismiss = dialog -> dismissNotification(readNotification, notificationIds, notificationType, dialog);
            }
            dialogFactory.showNotificationDialog(
                    notificationMessage.getMessageTitle(),
                    message,
                    notificationMessage.getMessageButton(),
                    onDismiss
            );
        }
    }

    /**
     * Reports the message as read, then runs the final callback if one was given; an exception
     * from the read callback is logged and does not prevent the final callback.
     */
    public static void dismissWithCallback(final BiConsumer<int[], Integer> host, final int[] notificationIds, final int notificationType, final Runnable onLastDialogDismissed, final DialogInterface dialog) {
        try {
            host.accept(notificationIds, notificationType);
        } catch (Exception e) {
            Timber.e(e, MktCartNotificationChecker.class.getSimpleName());
        }
        if (onLastDialogDismissed != null) {
            onLastDialogDismissed.run();
        }
    }

    /**
     * Same read reporting without a final callback; any exception is logged, not rethrown.
     */
    public static void dismissNotification(final BiConsumer<int[], Integer> host, final int[] notificationIds, final int notificationType, final DialogInterface dialog) {
        try {
            host.accept(notificationIds, notificationType);
        } catch (Exception e) {
            Timber.e(e, MktCartNotificationChecker.class.getSimpleName());
        }
    }

}
