/*
 * Maps a launcher failure either to a dialog or to a listener. Timeouts and unknown hosts show the
 * no-connection alert. LauncherException shows a server message built from its details. Other HTTP
 * and IO failures show the unknown-error dialog. Anything else goes to the error listener. The
 * with… setters return this same instance, so they chain and should be called before handleError.
 */
package com.garrinia.features.launcher

import android.content.Context
import android.content.DialogInterface
import com.garrinia.R
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.launcher.error.LauncherException
import com.garrinia.utils.ResourceStrings
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Tool class to display errors.
 */
class LauncherErrorHandler {

    /**
     * Both defaults do nothing, so errors passed to the listener are dropped unless one is set.
     */
    private var errorListener: ((Throwable) -> Unit) = NoOpErrorAction::ignoreError
    private var cancelListener: (() -> Unit) = NoOpCancelAction::invoke
    private var launcherErrorsEnabled = true

    /**
     * Reads cancelListener only when a dialog is cancelled, so a callback set later with
     * withCancelListener still applies to every dialog.
     */
    private val onCancelListener = DialogInterface.OnCancelListener { cancelListener() }

    fun handleError(context: Context, error: Throwable) {
        // Order matters: SocketTimeoutException and UnknownHostException are IOException
        // subclasses, so they must match before the generic IO branch.
        when (error) {
            is SocketTimeoutException, is UnknownHostException -> {
                // No network
                showNoNetworkDialog(context)
            }
            is LauncherException -> {
                if (launcherErrorsEnabled) {
                    showServerError(context, error.details)
                } else {
                    errorListener(error)
                }
            }
            is HttpException, is IOException -> {
                showRetryDialog(context)
            }
            else -> {
                // Delegate any other error to the listener
                errorListener(error)
            }
        }
    }

    private fun showRetryDialog(context: Context) {
        AlertDialogs.createUnknownErrorDialog(context, onCancelListener)
    }

    private fun showNoNetworkDialog(context: Context) {
        AlertDialogs.showNoConnectionAlert(context, onCancelListener)
    }

    private fun showServerError(context: Context, errorKey: String?) {
        // Null or blank details end here silently: no dialog is shown and the error listener is
        // not called either.
        val key = errorKey ?: return
        if (key.isBlank()) {
            return
        }

        val titleKey = ResourceStrings.titleKeyFor(key)
        var title = ResourceStrings.getStringByName(context, titleKey)
        val message: String
        if (title == titleKey) {
            // If the title is the key, there is no error title:
            // fall back to the generic unknown error title.
            title = ResourceStrings.getStringById(R.string.mobile_global_errors_alert_unknown_error_title, context)
            // Without a specific title, the message comes from the normalized key rather than from
            // the text key.
            message = ResourceStrings.getStringByName(context, ResourceStrings.normalizeKey(key))
        } else {
            message = ResourceStrings.getStringByName(context, ResourceStrings.textKeyFor(key))
        }
        AlertDialogs.showMessageWithCancel(context, title, message, onCancelListener)
    }

    /**
     * Replaces the listener used for unmatched errors and for LauncherException when launcher
     * errors are disabled.
     */
    fun withErrorListener(listener: (Throwable) -> Unit) = apply { errorListener = listener }

    fun withCancelListener(listener: () -> Unit) = apply { cancelListener = listener }

    fun withLauncherErrors(enabled: Boolean) = apply { launcherErrorsEnabled = enabled }

    private object NoOpErrorAction {
        fun ignoreError(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        }
    }

    private object NoOpCancelAction {
        operator fun invoke() {
        }
    }
}
