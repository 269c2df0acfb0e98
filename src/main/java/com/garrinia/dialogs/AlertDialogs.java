/*
 * Builds and shows the app's modal dialogs from one themed layout, dialog_base, and wires their
 * buttons, back-key cancel and outside touches to caller listeners. createBaseDialog or
 * createDialogWithLayout set the title and message. createConfirmDialog then adds a positive and a
 * negative button, or addNeutralButton adds a single button, and each installs click, cancel and
 * outside-touch handlers that route through the static on* and forward helpers. The show* methods
 * pick string resources, often load HTML into a VPWebView or set a warning icon, and hand the
 * dialog to showDialogIfActive, which decides whether show() is called. Several show* methods then
 * send a Mixpanel event, whether or not the dialog appeared.
 */
package com.garrinia.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.garrinia.R;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.Operation;

public class AlertDialogs {

    /**
     * Shared button listener that cancels rather than dismisses, so the dialog's OnCancelListener
     * also runs; many builders below use it as the default negative or close action.
     */
    public static final DialogInterface.OnClickListener cancelOnClick = (dialog, i) -> cancelDialog(dialog, i);
    /**
     * Cancel listener used by createUnknownErrorDialog when the caller passes no close listener;
     * it dismisses the dialog it receives.
     */
    public static final DialogInterface.OnCancelListener dismissOnCancel = DialogInterface::dismiss;

    /**
     * Records the cancel choice of the different-cart popup as a Mixpanel click event, then passes
     * dialog and which on to the caller's listener if there is one. Tracking happens even when
     * listener is null.
     */
    public static void onIncompatibleBasketCancel(Context context, DialogInterface.OnClickListener listener, DialogInterface dialog, int which) {
        MixpanelEvent2.EventBuilder.clickEvent("Incompatible basket popin").action("Incompatible basket cancellation").track(context);
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }

    /**
     * Confirm counterpart of onIncompatibleBasketCancel: same event name, a different action, and
     * the same null-tolerant forwarding.
     */
    public static void onIncompatibleBasketConfirm(Context context, DialogInterface.OnClickListener listener, DialogInterface dialog, int which) {
        MixpanelEvent2.EventBuilder.clickEvent("Incompatible basket popin").action("Incompatible basket validation").track(context);
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }

    /**
     * Dismisses first and only then notifies, so the listener sees an already dismissed dialog.
     * showEmptyCartAlert uses this for its button, where which arrives as 0 from onNeutralClicked.
     */
    public static void clickAndDismiss(DialogInterface.OnClickListener clickListener, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onClick(dialog, which);
        }
    }

    /**
     * Cancel-path twin of clickAndDismiss, used by showEmptyCartAlert. After dismissing it calls
     * the listener with which 0, so the caller gets the same which value whether the user tapped
     * the button or cancelled.
     */
    public static void cancelAndDismiss(DialogInterface.OnClickListener clickListener, DialogInterface dialog) {
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onClick(dialog, 0);
        }
    }

    /**
     * Dismisses without cancelling, so no OnCancelListener fires; which is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs the caller's listener while the dialog is still showing and dismisses afterwards; which
     * is always passed as 0. If the listener is cancelOnClick, the cancel listener installed by
     * createConfirmDialog fires inside this call, before dismiss.
     */
    public static void onPositiveClicked(DialogInterface.OnClickListener listener, Dialog dialog, View v) {
        if (listener != null) {
            listener.onClick(dialog, 0);
        }
        dialog.dismiss();
    }

    /**
     * Same order and which value as onPositiveClicked, bound to the negative button.
     */
    public static void onNegativeClicked(DialogInterface.OnClickListener listener, Dialog dialog, View v) {
        if (listener != null) {
            listener.onClick(dialog, 0);
        }
        dialog.dismiss();
    }

    /**
     * Cancel listener installed by createConfirmDialog; it forwards to the caller's close listener
     * with which -1, while button clicks use 0. Example: negative button set to cancelOnClick,
     * then dialog.cancel(), then this method, then close.onClick(d, -1).
     */
    public static void onCancelled(DialogInterface.OnClickListener listener, DialogInterface d) {
        if (listener != null) {
            listener.onClick(d, -1);
        }
    }

    /**
     * Cancels on any touch that reaches the dialog_outside view, so the cancel listener runs;
     * returning false leaves the event unconsumed.
     */
    public static boolean onOutsideTouchCancel(Dialog dialog, View v, MotionEvent event) {
        dialog.cancel();
        return false;
    }

    /**
     * Single-button counterpart of onPositiveClicked, installed by addNeutralButton: the listener
     * gets which 0, then the dialog is dismissed.
     */
    public static void onNeutralClicked(DialogInterface.OnClickListener listener, Dialog dialog, View v) {
        if (listener != null) {
            listener.onClick(dialog, 0);
        }
        dialog.dismiss();
    }


    /**
     * Cancel listener installed by addNeutralButton. Callers that call setOnCancelListener
     * afterwards replace it, and then it never runs.
     */
    public static void onNeutralCancelled(DialogInterface.OnClickListener listener, DialogInterface d) {
        if (listener != null) {
            listener.onClick(d, -1);
        }
    }

    /**
     * Outside-touch handler set by addNeutralButton; like onOutsideTouchCancel it cancels and
     * leaves the event unconsumed.
     */
    public static boolean onNeutralOutsideTouch(Dialog dialog, View v, MotionEvent event) {
        dialog.cancel();
        return false;
    }

    /**
     * Null-safe pass-through that keeps the original which value; showNotOpenAlert wraps its
     * confirm listener in it.
     */
    public static void forwardClick(DialogInterface.OnClickListener listener, DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }

    /**
     * Target of cancelOnClick; id is ignored.
     */
    public static void cancelDialog(final DialogInterface d, int id) {
        d.cancel();
    }

    /**
     * Dismiss-only listener used by showTermsWebDialog's button, so tapping it triggers no cancel
     * listener.
     */
    public static void closeDialog(final DialogInterface d, int id) {
        d.dismiss();
    }

    /**
     * Builds on createBaseDialog and shows both buttons of dialog_base with the given labels. Any
     * of the three listeners may be null: the button handlers skip a null listener but still
     * dismiss, and a null close means a cancel reaches no caller code. The dialog is returned
     * unshown, and callers pass it to showDialogIfActive.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static Dialog createConfirmDialog(Context context, String title, String message,
                                              final String positiveText,
                                              DialogInterface.OnClickListener positive,
                                              final String negativeText,
                                              DialogInterface.OnClickListener negative,
                                              DialogInterface.OnClickListener close) {
        final Dialog dialog = createBaseDialog(context, title, message);
        final TextView positiveButton = dialog.findViewById(R.id.dialog_positive_btn);
        final TextView negativeButton = dialog.findViewById(R.id.dialog_negative_btn);

        negativeButton.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setText(negativeText);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(v -> onPositiveClicked(positive, dialog, v));
        negativeButton.setOnClickListener(v -> onNegativeClicked(negative, dialog, v));
        // Set here so that the back key, cancelOnClick buttons and outside touches all end in
        // onCancelled.
        dialog.setOnCancelListener(d -> onCancelled(close, d));
        // Touching the dialog_outside view of dialog_base cancels the dialog through
        // onOutsideTouchCancel.
        dialog.findViewById(R.id.dialog_outside).setOnTouchListener((v, event) -> onOutsideTouchCancel(dialog, v, event));

        return dialog;
    }


    /**
     * Same themed construction as createBaseDialog, plus inflating layoutId into the
     * dialog_viewstub placeholder. The message is set as plain text here, not through
     * AndroidUtils.fromHtml, and is hidden when null or empty. The show* callers pass null and put
     * their content in the inflated layout instead.
     */
    public static Dialog createDialogWithLayout(Context context, String title, String message, int layoutId) {
        // The context is wrapped in AppTheme and the dialog gets the MessageDialog style;
        // createBaseDialog does the same, so both dialog families share a look.
        final Context contextThemeWrapper = new ContextThemeWrapper(context, R.style.AppTheme);
        final Dialog dialog = new Dialog(contextThemeWrapper, R.style.MessageDialog);
        dialog.setContentView(R.layout.dialog_base);

        final TextView titleView = dialog.findViewById(R.id.dialog_title);

        final TextView messageView = dialog.findViewById(R.id.dialog_message);

        ViewStub viewStub = dialog.findViewById(R.id.dialog_viewstub);
        // setLayoutResource must come before inflate, and a stub can only be inflated once.
        // Afterwards, views of layoutId such as webviewdialog_content_web can be found with
        // dialog.findViewById.
        viewStub.setLayoutResource(layoutId);
        viewStub.inflate();

        titleView.setText(title);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return dialog;
    }

    /**
     * Base of every builder except createDialogWithLayout: it themes the dialog, sets the title,
     * and renders message through AndroidUtils.fromHtml. The visibility test uses the raw message,
     * so a null or empty message hides the view.
     */
    public static Dialog createBaseDialog(Context context, String title, String message) {
        final Context contextThemeWrapper = new ContextThemeWrapper(context, R.style.AppTheme);
        final Dialog dialog = new Dialog(contextThemeWrapper, R.style.MessageDialog);
        dialog.setContentView(R.layout.dialog_base);

        final TextView titleView = dialog.findViewById(R.id.dialog_title);
        final TextView messageView = dialog.findViewById(R.id.dialog_message);
        titleView.setText(title);
        messageView.setText(AndroidUtils.fromHtml(message));
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        return dialog;
    }

    /**
     * One-button dialog with a content layout: createDialogWithLayout, then addNeutralButton.
     */
    public static Dialog createLayoutDialogWithButton(Context context, String title, String message, String buttonText, int layoutId,
                                                       DialogInterface.OnClickListener click, DialogInterface.OnClickListener close) {
        final Dialog dialog = createDialogWithLayout(context, title, message, layoutId);
        return addNeutralButton(dialog, buttonText, click, close);
    }

    /**
     * Reveals dialog_neutral_btn and binds it to onNeutralClicked. It also sets the cancel and
     * outside-touch listeners, replacing any set earlier on the same dialog, and returns that same
     * dialog for chaining.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static Dialog addNeutralButton(Dialog dialog, String buttonText, DialogInterface.OnClickListener click, DialogInterface.OnClickListener close) {
        final TextView neutralButton = dialog.findViewById(R.id.dialog_neutral_btn);

        neutralButton.setVisibility(View.VISIBLE);
        neutralButton.setText(buttonText);
        neutralButton.setOnClickListener(v -> onNeutralClicked(click, dialog, v));
        dialog.setOnCancelListener(d -> onNeutralCancelled(close, d));
        dialog.findViewById(R.id.dialog_outside).setOnTouchListener((v, event) -> onNeutralOutsideTouch(dialog, v, event));

        return dialog;
    }

    /**
     * The close button and cancel both use cancelOnClick. Tapping the button cancels the dialog,
     * and its cancel listener then passes the dialog back to cancelOnClick with which -1.
     */
    public static Dialog createDefaultDialog(Context context, String title, String message) {
        return createDialogWithCloseButton(context, title, message, cancelOnClick, cancelOnClick);
    }

    /**
     * Fills in the localized close label and delegates to createMessageDialogWithButton.
     */
    public static Dialog createDialogWithCloseButton(Context context, String title, String message, DialogInterface.OnClickListener click,
                                                      DialogInterface.OnClickListener close) {
        return createMessageDialogWithButton(context, title, message, ResourceStrings.getStringById(R.string.mobile_global_controls_button_close, context), click, close);
    }

    /**
     * createBaseDialog plus one button, so HTML in message is rendered.
     */
    public static Dialog createMessageDialogWithButton(Context context, String title, String message, String buttonText,
                                                        DialogInterface.OnClickListener click, DialogInterface.OnClickListener close) {
        final Dialog dialog = createBaseDialog(context, title, message);
        return addNeutralButton(dialog, buttonText, click, close);
    }

    /**
     * With a non-empty id, title and text are looked up by resource name from keys built by
     * ResourceStrings.titleKey and textKey; otherwise the fixed majority strings are used. The
     * negative button is always cancelOnClick, so the caller learns of a cancel only through the
     * cancel listener, with which -1.
     */
    public static void showMajorityAlert(Context context, String id, DialogInterface.OnClickListener confirm,
                                         DialogInterface.OnClickListener cancel) {
        String title;
        String message;
        if (!TextUtils.isEmpty(id)) {
            title = ResourceStrings.getStringByName(context, ResourceStrings.titleKey(id));
            message = ResourceStrings.getStringByName(context, ResourceStrings.textKey(id));
        } else {
            title = ResourceStrings.getStringById(R.string.mobile_sales_catalog_alert_majority_title, context);
            message = ResourceStrings.getStringById(R.string.mobile_sales_catalog_alert_majority_catalog_text, context);
        }

        showDialogIfActive(context, createConfirmDialog(context, title, message,
                ResourceStrings.getStringById(R.string.mobile_sales_catalog_text_18_confirm, context), confirm,
                ResourceStrings.getStringById(R.string.mobile_sales_catalog_text_18_cancel, context), cancelOnClick, cancel));
    }

    public static void showNotOpenAlert(Context context, Operation operation, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {

        String title = ResourceStrings.getStringById(R.string.mobile_sales_catalog_alert_not_open_title, context);
        String openTime = operation.operationDetail.openingTime;
        // When openingTime is null or empty, beginDate is reformatted with the pattern HH':'mm, in
        // which the quoted colon is a literal separator between hours and minutes.
        if (TextUtils.isEmpty(operation.operationDetail.openingTime)) {
            openTime = DateUtils2.reformatDate(operation.beginDate, "HH':'mm");
        }

        // fall back to midnight when no distinct opening time could be derived
        if (openTime == null || openTime.equals(operation.beginDate)) {
            openTime = "00:00";
        }

        // The localized title is formatted with the chosen time, for example "00:00" when neither
        // source gave a distinct value.
        title = StringUtils.format(title, openTime);
        String message = ResourceStrings.getStringById(R.string.mobile_sales_catalog_alert_not_open_text, context);

        // Confirm is wrapped in forwardClick; cancel goes through cancelOnClick, so the caller's
        // cancel listener hears of it by the cancel path.
        showDialogIfActive(context, createConfirmDialog(context, title, message,
                ResourceStrings.getStringById(R.string.mobile_sales_home_sale_inscription, context), (d, i) -> forwardClick(confirm, d, i),
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_cancel, context), cancelOnClick, cancel));

    }

    /**
     * Single-button dialog whose body is the return-policy HTML string, loaded into the VPWebView
     * from dialog_webview; the message is null, so the plain message view is hidden. The view-page
     * event is tracked after the show attempt, even if the dialog was not shown.
     */
    public static void showReturnPolicy(Context context) {
        Dialog dialog = createLayoutDialogWithButton(context,
                ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_alert_return_new_title, context), null,
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_close, context), R.layout.dialog_webview, cancelOnClick, null);
        // This web view exists only because createLayoutDialogWithButton inflated dialog_webview
        // into the stub.
        VPWebView vpWebView = dialog.findViewById(R.id.webviewdialog_content_web);
        vpWebView.loadHtmlData(ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_alert_return_new_text, context));
        showDialogIfActive(context, dialog);
        MixpanelEvent2.EventBuilder.viewPage("Return policy popin").getEvent().track(context);

    }

    public static void showTermsAndConditions(Context context) {
        // The terms text goes through fromHtml and toString before createDefaultDialog, and
        // createBaseDialog then runs fromHtml again on that string.
        showDialogIfActive(context, createDefaultDialog(context, ResourceStrings.getStringById(R.string.mobile_global_legal_alert_rzdl_terms_conditions_title, context),
                AndroidUtils.fromHtml(ResourceStrings.getStringById(R.string.mobile_global_legal_alert_rzdl_terms_conditions_text, context)).toString()));
    }

    /**
     * Yes/No confirm dialog. No cancels through cancelOnClick, so a cancel is reported with which
     * -1 and a confirm with 0.
     */
    public static void showSaleUnavailable(Context context, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        String title = ResourceStrings.getStringById(R.string.mobile_global_errors_alert_sale_unavailable_title, context);
        String message = ResourceStrings.getStringById(R.string.mobile_global_errors_alert_sale_unavailable_text, context);
        final Dialog dlg = createConfirmDialog(context, title, message,
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_yes, context), confirm,
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_no, context), cancelOnClick, cancel);

        showDialogIfActive(context, dlg);

    }

    /**
     * Same web-view pattern as showReturnPolicy, with the secure-payment strings and event name.
     */
    public static void showSecurePaymentPopin(Context context) {
        Dialog dialog = createLayoutDialogWithButton(context,
                ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_alert_cart_services_terms_payment_new_title, context), null,
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_close, context), R.layout.dialog_webview, cancelOnClick, null);
        VPWebView vpWebView = dialog.findViewById(R.id.webviewdialog_content_web);
        vpWebView.loadHtmlData(ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_alert_cart_services_terms_payment_new_text, context));
        showDialogIfActive(context, dialog);
        MixpanelEvent2.EventBuilder.viewPage("Secure payment popin").getEvent().track(context);

    }

    /**
     * Warning dialog with the localized close label; cancel is its only callback.
     */
    public static void showMessageWithCancel(Context context, String title, String message, DialogInterface.OnCancelListener cancel) {
        showWarningDialog(context, title, message, ResourceStrings.getStringById(R.string.mobile_global_controls_button_close, context), cancel);

    }

    /**
     * The button is built with cancelOnClick and a null close listener. setOnCancelListener(close)
     * then replaces the onNeutralCancelled listener, so tapping the button cancels and reaches
     * close directly. If close is null, a cancel only closes the dialog.
     */
    public static void showWarningDialog(Context context, String title, String message, String buttonText, DialogInterface.OnCancelListener close) {
        final Dialog dialog = createMessageDialogWithButton(context, title, message, buttonText, cancelOnClick, null);
        final DialogIconView icon = dialog.findViewById(R.id.dialog_icon);

        dialog.setOnCancelListener(close);
        icon.setLogoImageResource(R.drawable.ic_modale_warning_vect);
        showDialogIfActive(context, dialog);
    }

    /**
     * Same wiring as showWarningDialog but through createDefaultDialog, so the button shows the
     * close label and cancels the dialog.
     */
    public static void showUnavailableDialog(Context context, DialogInterface.OnCancelListener onCancelListener) {
        String title = ResourceStrings.getStringById(R.string.mobile_global_errors_alert_unvailable_title, context);
        String text = ResourceStrings.getStringById(R.string.mobile_global_errors_alert_unvailable_text, context);
        final Dialog errorDialog = createDefaultDialog(context, title, text);
        errorDialog.setOnCancelListener(onCancelListener);
        final DialogIconView icon = errorDialog.findViewById(R.id.dialog_icon);
        icon.setLogoImageResource(R.drawable.ic_modale_warning_vect);

        showDialogIfActive(context, errorDialog);

    }

    /**
     * Only an Activity context can host the dialog window. Nothing happens when
     * AndroidUtils.isActivityAlive reports false. A BadTokenException from show(), thrown when the
     * window token is no longer valid, is logged instead of propagating. A non-Activity context is
     * logged and the dialog stays unshown.
     */
    public static void showDialogIfActive(Context context, Dialog dialog) {
        if (context instanceof Activity) {
            if (AndroidUtils.isActivityAlive((Activity) context)) {
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    timber.log.Timber.e(e);
                }
            }
        } else {
            timber.log.Timber.e("Context cannot be cast to an Activity. Dialog cannot be shown");
        }
    }

    /**
     * Loads caller-supplied HTML rather than a resource. The button uses closeDialog, which
     * dismisses without cancelling.
     */
    public static void showTermsWebDialog(Context context, String data) {

        final Dialog dialog = createLayoutDialogWithButton(context,
                ResourceStrings.getStringById(R.string.mobile_global_legal_alert_terms_conditions_title, context), null,
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_close, context), R.layout.dialog_webview, AlertDialogs::closeDialog, null);
        VPWebView vpWebView = dialog.findViewById(R.id.webviewdialog_content_web);
        vpWebView.loadHtmlData(data);

        showDialogIfActive(context, dialog);
    }

    /**
     * Unlike the other error helpers it both shows and returns the dialog, so callers can dismiss
     * it later; the returned dialog may not be showing if showDialogIfActive declined. A null
     * close falls back to dismissOnCancel.
     */
    public static Dialog createUnknownErrorDialog(Context context, DialogInterface.OnCancelListener close) {
        String title = ResourceStrings.getStringById(R.string.mobile_global_errors_alert_unknown_error_title, context);
        String text = ResourceStrings.getStringById(R.string.mobile_global_errors_alert_unknown_error_text, context);
        final Dialog errorDialog = createDefaultDialog(context, title, text);
        errorDialog.setOnCancelListener(close != null ? close : dismissOnCancel);
        final DialogIconView icon = errorDialog.findViewById(R.id.dialog_icon);
        icon.setLogoImageResource(R.drawable.ic_modale_warning_vect);

        showDialogIfActive(context, errorDialog);
        return errorDialog;
    }

    /**
     * Confirm calls the caller's click with which 0. The cancel button cancels with no close
     * listener, so only the dialog closes.
     */
    public static void showLogoutConfirm(Context context, DialogInterface.OnClickListener click) {
        final Dialog dlg = createConfirmDialog(context, ResourceStrings.getStringById(R.string.mobile_menu_account_title_logout, context),
                ResourceStrings.getStringById(R.string.mobile_menu_account_text_logout, context),
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_confirm, context), click,
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_cancel, context), cancelOnClick, null);

        showDialogIfActive(context, dlg);
    }

    /**
     * The single button is the subscribe action: click receives which 0 and the dialog is then
     * dismissed. close is null, so a cancel reaches no caller code.
     */
    public static void showWhoAreWe(Context context, DialogInterface.OnClickListener click) {
        Dialog dialog = createLayoutDialogWithButton(context,
                ResourceStrings.getStringById(R.string.mobile_prelogin_authentication_alert_who_we_are_title, context), null,
                ResourceStrings.getStringById(R.string.mobile_prelogin_authentication_button_subscribe, context), R.layout.dialog_webview, click, null);
        VPWebView vpWebView = dialog.findViewById(R.id.webviewdialog_content_web);
        vpWebView.loadHtmlData(ResourceStrings.getStringById(R.string.mobile_prelogin_authentication_alert_who_we_are_text, context));
        showDialogIfActive(context, dialog);

        MixpanelEvent2.EventBuilder.viewPage("Who are we").track(context);

    }

    /**
     * Built with the AppCompat AlertDialog builder instead of dialog_base and shown directly, so
     * it skips showDialogIfActive's Activity and liveness checks. The later button has a null
     * listener, so it only closes the dialog; OK reaches positiveListener with AlertDialog's own
     * which value.
     */
    public static void showLocationPermissionAlert(Context context, DialogInterface.OnClickListener positiveListener) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(ResourceStrings.getStringById(R.string.mobile_global_controls_alert_location_permission_text, context))
                .setNegativeButton(ResourceStrings.getStringById(R.string.mobile_global_controls_button_latter, context),
                        null)
                .setPositiveButton(ResourceStrings.getStringById(R.string.mobile_global_controls_button_ok, context),
                        positiveListener)
                .show();
    }

    /**
     * Both buttons go through tracking wrappers that log a click event before forwarding; the
     * view-page event is sent after the show attempt.
     */
    public static void showDifferentCartAlert(Context context, DialogInterface.OnClickListener confirmClicked, DialogInterface.OnClickListener cancelClicked, DialogInterface.OnClickListener close) {
        final Dialog dlg = createConfirmDialog(context, ResourceStrings.getStringById(R.string.mobile_sales_operation_alert_different_cart_title, context),
                ResourceStrings.getStringById(R.string.mobile_sales_operation_alert_different_cart_text, context),
                ResourceStrings.getStringById(R.string.mobile_sales_operation_button_confirm_cart, context), (dialog, i) -> onIncompatibleBasketConfirm(context, confirmClicked, dialog, i),
                ResourceStrings.getStringById(R.string.mobile_sales_operation_button_cancel_cart, context), (dialog, i) -> onIncompatibleBasketCancel(context, cancelClicked, dialog, i), close);
        showDialogIfActive(context, dlg);
        MixpanelEvent2.EventBuilder.viewPage("Incompatible basket popin").track(context);

    }

    /**
     * Fixed variant of showCancelCartDialog: back cancels through cancelOnClick, and no close
     * listener is given.
     */
    public static void showCancelCartConfirm(Context context, DialogInterface.OnClickListener confirmClicked) {
        final Dialog dlg = createConfirmDialog(context, ResourceStrings.getStringById(R.string.mobile_sales_operation_alert_different_cart_cancel_cart_title, context),
                ResourceStrings.getStringById(R.string.mobile_sales_operation_alert_different_cart_cancel_cart_text, context),
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_confirm, context), confirmClicked,
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_back, context), cancelOnClick, null);
        showDialogIfActive(context, dlg);
    }

    /**
     * The back button calls cancelClicked directly with which 0. close gets only real cancels: the
     * back key, an outside touch, or a listener that calls cancel.
     */
    public static void showCancelCartDialog(Context context, DialogInterface.OnClickListener confirmClicked, DialogInterface.OnClickListener cancelClicked, DialogInterface.OnClickListener close) {
        final Dialog dlg = createConfirmDialog(context, ResourceStrings.getStringById(R.string.mobile_sales_operation_alert_different_cart_cancel_cart_title, context),
                ResourceStrings.getStringById(R.string.mobile_sales_operation_alert_different_cart_cancel_cart_text, context),
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_confirm, context), confirmClicked,
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_back, context), cancelClicked, close);
        showDialogIfActive(context, dlg);
    }

    /**
     * Both paths reach confirmClicked, the button through clickAndDismiss and any cancel through
     * cancelAndDismiss, each with which 0, so the caller need not tell them apart.
     */
    public static void showEmptyCartAlert(Context context, DialogInterface.OnClickListener confirmClicked) {
        final Dialog dlg = createMessageDialogWithButton(context, ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_alert_cart_empty_title, context),
                ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_alert_cart_empty_text, context),
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_close, context),
                (dialog, i) -> clickAndDismiss(confirmClicked, dialog, i), null);
        // Replaces the onNeutralCancelled listener that addNeutralButton set with a null close.
        dlg.setOnCancelListener(dialogInterface -> cancelAndDismiss(confirmClicked, dialogInterface));
        showDialogIfActive(context, dlg);
    }

    /**
     * Same wiring as showUnavailableDialog with the no-connection strings: the button cancels, and
     * the cancel reaches cancelClicked.
     */
    public static void showNoConnectionAlert(Context context, DialogInterface.OnCancelListener cancelClicked) {

        String title = ResourceStrings.getStringById(R.string.mobile_global_errors_alert_no_connection_title, context);
        String messageKey = ResourceStrings.getStringById(R.string.mobile_global_errors_alert_no_connection_text, context);

        final Dialog connectionDialog = createDefaultDialog(context, title, messageKey);
        connectionDialog.setOnCancelListener(cancelClicked);
        final DialogIconView iconView = connectionDialog.findViewById(R.id.dialog_icon);
        iconView.setLogoImageResource(R.drawable.ic_modale_warning_vect);

        showDialogIfActive(context, connectionDialog);
    }

    /**
     * Uses cancelOnClick for the No button.
     */
    public static void showDeleteAddressDefault(Context context, DialogInterface.OnClickListener confirmClicked) {
        showDeleteAddressConfirm(context, confirmClicked, cancelOnClick);
    }

    public static void showDeleteAddressConfirm(Context context, DialogInterface.OnClickListener confirmClicked, DialogInterface.OnClickListener cancelClicked) {
        // Title only; the message is null, so the confirm dialog shows no message text.
        final Dialog dlg = createConfirmDialog(context, ResourceStrings.getStringById(R.string.mobile_member_addressbook_confirm_delete_address, context), null,
                ResourceStrings.getStringById(R.string.mobile_member_addressbook_button_delete_address_answer_yes, context), confirmClicked,
                ResourceStrings.getStringById(R.string.mobile_member_addressbook_button_delete_address_answer_no, context), cancelClicked, null);
        showDialogIfActive(context, dlg);
    }

    /**
     * Content comes from the dialog_delivery_infos layout, with no web view; the button dismisses
     * without cancelling.
     */
    public static void showDeliveryInfo(Context context) {
        showDialogIfActive(context, createLayoutDialogWithButton(context,
                ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_alert_info_delivery_title, context), null,
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_close, context), R.layout.dialog_delivery_infos, (dialog, i) -> AlertDialogs.dismissDialog(dialog, i), null));
        MixpanelEvent2.EventBuilder.viewPage("Delivery information").getEvent().track(context);

    }

    /**
     * Web-view dialog for the engagement text, same pattern as showReturnPolicy, tracked as the
     * commitment popin.
     */
    public static void showEngagementPopin(Context context) {
        Dialog dialog = createLayoutDialogWithButton(context,
                ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_alert_engagement_new_title, context), null,
                ResourceStrings.getStringById(R.string.mobile_global_controls_button_close, context), R.layout.dialog_webview, cancelOnClick, null);
        VPWebView vpWebView = dialog.findViewById(R.id.webviewdialog_content_web);
        vpWebView.loadHtmlData(ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_alert_engagement_new_text, context));

        showDialogIfActive(context, dialog);
        MixpanelEvent2.EventBuilder.viewPage("Commitment popin").getEvent().track(context);

    }
}
