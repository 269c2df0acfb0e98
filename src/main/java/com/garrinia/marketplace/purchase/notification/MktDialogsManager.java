/*
 * Declares the dialog operations a screen provides: plain, alert, action, detailed, notification
 * and custom dialogs, plus dismissing and clearing them. The notification helper uses only
 * showNotificationDialog, passing a dismiss listener that reports the shown message as read.
 */
package com.garrinia.marketplace.purchase.notification;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MktDialogsManager {

    void showDialog(final String title, final String message, final String buttonText);

    void showAlert(final String message, final String buttonText);

    void dismissDialogs();

    void clearDialogs();

    void showDialogWithAction(final String title, final String message, final String buttonText, final Function0<Unit> action);

    void showMessage(String title, String errorMessage);

    void showDetailedDialog(String title, String premiumTitle, String premiumMsg, String normalTitle, String normalMsg, String btn1, String btn2);

    /**
     * The dismiss listener is the only hook the caller gets for learning that a notification
     * dialog has closed.
     */
    void showNotificationDialog(String title, String message, String primaryButton, DialogInterface.OnDismissListener onDismissListener);

    void showCustomDialog(Function1<? super DialogInterface, Unit> action);

}
