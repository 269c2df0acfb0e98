package com.garrinia.ws.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.garrinia.R;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.exception.VPServerException;
import com.garrinia.ws.exception.VPUnknownException;
import com.garrinia.ws.result.WsMsgResult;
import com.garrinia.ws.result.WsResult;

import java.lang.ref.WeakReference;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import timber.log.Timber;

/**
 * <ul>
 * <li>Manages the dialogs displayed when an error occurs (no connectivity/server error). Override showErrorDialog() to deactivate those.</li>
 * <li>Checks the result => if the WS call has failed, the error dialog is opened.</li>
 * <li>Logs all the actions.</li>
 * </ul>
 *
 */
public abstract class ServiceCallback<T extends WsMsgResult> {

    public static final String LOGS_TAG = "WS";

    /**
     * One shared listener for every error dialog, so a user cancel always ends in
     * onUserCancelErrorDialog().
     */
    private final DialogInterface.OnCancelListener onCancelListener = dialog -> onUserCancelErrorDialog();

    private final Response.Listener<T> onSuccessListener;
    private final Response.ErrorListener onErrorListener;
    /**
     * Held weakly so a pending request does not keep an Activity alive; once it is gone, responses
     * are silently ignored.
     */
    private final WeakReference<Context> weakContext;
    private boolean errorAlertOnFailActivated = true;

    public ServiceCallback(Context context) {
        weakContext = new WeakReference<>(context);

        // The listener is dropped when the context was collected or unbound, so neither success
        // nor dialogs run against a dead screen.
        onSuccessListener = response -> {
            Context heldContext = ServiceCallback.this.weakContext.get();
            if (heldContext != null) {
                requestSuccess(response);
            }
        };

        onErrorListener = error -> {
            Context heldContext = ServiceCallback.this.weakContext.get();
            // Same rule for errors: no dialog and no onRequestError() once the context is gone.
            if (heldContext != null) {
                requestError(error);
            }
        };
    }

    /**
     * ****************************************************
     * INTERNAL
     * *****************************************************
     */

    /**
     * Checks the error type => Depending on this type, displays an error dialog
     *
     */
    private void requestError(VolleyError volleyError) {
        String errorTitle;
        String errorMsg;

        // Depending on the volleyError, display the appropriate message
        if (volleyError == null) {
            // A null error is ignored entirely, including onRequestError().
            return;
        }

        Timber.e("%s: Error : %s", LOGS_TAG, volleyError.toString());

        // Timeouts and network failures both count as no connectivity.
        if (volleyError instanceof TimeoutError || volleyError instanceof NetworkError) {
            onNoConnectivity();
        } else if (volleyError instanceof VPServerException) {
            errorTitle = ((VPServerException) volleyError).mTitle;
            errorMsg = ((VPServerException) volleyError).mMessage;
            onServerError(errorTitle, errorMsg);
        } else if (volleyError instanceof VPUnknownException) {
            onUnknownError();
        } else {
            // Any other Volley error, such as an HTTP error status, is shown as service
            // unavailable.
            onServiceUnavailable();
        }

        // Runs after the specific handler for every non-null error, whether or not a dialog was
        // shown.
        onRequestError();
    }

    /**
     * The WS response is successful: Check on the returned object if the WS has returned an error code and depending on this, launch the
     * error listener or the onRequestSuccess
     */
    private void requestSuccess(T response) {
        /** Check for huge Error **/
        if (response == null) {
            Timber.e(new Throwable("Response from webservice is null."), "$LOGS_TAG: Response is null !!");
            // A null body is routed through the error path as an unknown error, so
            // onRequestSuccess() never receives null.
            onErrorListener.onErrorResponse(new VPUnknownException());
            return;
        }
        Timber.d("$LOGS_TAG: Success");

        /** Manage dialogs **/
        if (dismissWaitDialog()) {
            // The wait dialog is hidden before the result check, so it is hidden for a failed
            // result code too.
            WaitDialog.hide();
        }

        // 2 is the failed web service result
        if (errorAlertOnFailActivated && response.result == WsResult.FAILED) {
            // A failed result without a usable message key falls back to the generic unknown
            // error.
            if (response.msgKey == null || TextUtils.isEmpty(response.msgKey.trim())) {
                onErrorListener.onErrorResponse(new VPUnknownException());
            } else {
                Timber.e("%s: Service failed : %s", LOGS_TAG, response.msgKey);
                String errorTitle;
                String errorText;
                Context context = getRequestContext();
                errorTitle = ResourceStrings.getStringByName(context, ResourceStrings.titleKey(response.msgKey));

                // When the lookup returns the key itself, no title string exists for it: the
                // unknown-error title is used and the text comes from the plain resource key.
                if (errorTitle.equals(ResourceStrings.titleKey(response.msgKey))) {
                    // Try to get Unknown_title_error instead of the previous "title"
                    errorText = ResourceStrings.getStringByName(context, ResourceStrings.toResourceKey(response.msgKey));
                    errorTitle = ResourceStrings.getStringById(R.string.mobile_global_errors_alert_unknown_error_title, getRequestContext());
                } else {
                    // Try to get the translation
                    errorText = ResourceStrings.getStringByName(context, ResourceStrings.textKey(response.msgKey));
                }
                // A failed result goes through the same error listener, so onRequestError() also
                // fires for it.
                onErrorListener.onErrorResponse(new VPServerException(errorTitle, errorText));
            }
        } else {
            onRequestSuccess(response);
        }
    }

    /**
     * ****************************************************
     * PUBLIC
     * *****************************************************
     */

    public void desactivateErrorAlertOnFail() {
        // Must be called before the response arrives; it only affects how result 2 is routed in
        // requestSuccess().
        this.errorAlertOnFailActivated = false;
    }

    public Response.ErrorListener getOnError() {
        return onErrorListener;
    }

    /**
     * Listener to hand to the request; it applies the context check and result-code check before
     * onRequestSuccess().
     */
    public Response.Listener<T> getOnSuccess() {
        return onSuccessListener;
    }

    public Context getRequestContext() {
        return weakContext.get();
    }

    /**
     * Override to return false to suppress all error dialogs; onRequestError() still runs.
     */
    public boolean showErrorDialog() {
        return true;
    }

    /**
     * @return if true, the wait dialog is hidden when a response is received.
     */
    public boolean dismissWaitDialog() {
        return true;
    }

    /**
     * Forwards to onRequestError()
     */
    public void onError() {
        onRequestError();
    }

    public void onNoConnectivity() {
        if (showErrorDialog()) {
            WaitDialog.hide();
            AlertDialogs.showNoConnectionAlert(getRequestContext(), onCancelListener);
        }
    }

    public void onServerError(String title, String message) {
        if (showErrorDialog()) {
            WaitDialog.hide();
            AlertDialogs.showMessageWithCancel(getRequestContext(), title, message, onCancelListener);
        }
    }

    /**
     * Override onUserCancelErrorDialog to manage a dialog cancel by user
     */
    public void onUserCancelErrorDialog() {
    }

    public void onServiceUnavailable() {
        if (showErrorDialog()) {
            WaitDialog.hide();
            AlertDialogs.showUnavailableDialog(getRequestContext(), onCancelListener);
        }
    }

    /**
     * Calls onRequestSuccess() directly, skipping the null and result-code checks.
     */
    public void onSuccess(T t) {
        onRequestSuccess(t);
    }

    public void onUnknownError() {
        if (showErrorDialog()) {
            WaitDialog.hide();
            AlertDialogs.createUnknownErrorDialog(getRequestContext(), onCancelListener);
        }
    }

    public void unbindRequestContext() {
        // After this, every later response or error is ignored by the listeners.
        weakContext.clear();
    }

    /****************************************************
     * METHODS TO IMPLEMENT
     *****************************************************/

    /**
     * The WS request has failed. See the error type to know what kind of error has occured
     */
    public void onRequestError() {
    }

    /**
     * The WS request is ok.
     *
     */
    public abstract void onRequestSuccess(T response);

}
