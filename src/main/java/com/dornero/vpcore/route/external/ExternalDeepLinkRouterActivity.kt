/*
 * Reads the required ExternalParameter from the launching Intent, starts the matching activity
 * outside the app (a URI viewer, a store listing, or notification settings), and then finishes.
 * The result is set to RESULT_OK before dispatch. It becomes RESULT_CANCELED only when no activity
 * handles the URI or store link, and the notification settings path never cancels. Each handler
 * calls finish itself, so this activity shows no content of its own.
 */
package com.dornero.vpcore.route.external

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.dornero.router.vpcore.external.ExternalParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.requireParameterFromActivity
import com.garrinia.core.utils.kotlinx.android.app.setTransparentStatusBar
import timber.log.Timber

class ExternalDeepLinkRouterActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        // Setting OK first means each handler only has to override the result on failure.
        setResult(RESULT_OK)
        // This throws if the Intent carries no parameter under the link key.
        when (val parameter = requireParameterFromActivity<ExternalParameter>()) {
            is ExternalParameter.BrowserParameter -> handleUriLink(parameter)
            is ExternalParameter.StoreParameter -> openPlayStoreOrBrowser(parameter)
            is ExternalParameter.SingletonParameter -> openNotificationSettings()
        }.consume()
    }

    /**
     * Lint's InlinedApi warning is suppressed because the Settings constants are referenced inside
     * the SDK version branch.
     */
    @SuppressLint("InlinedApi")
    fun openNotificationSettings() {
        val intent = Intent().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android >= 8.0
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            } else {
                // Android < 8.0
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // Before Android 8.0 the package name and uid go as plain extras next to a raw
                // action string.
                putExtra("app_package", packageName)
                putExtra("app_uid", applicationInfo.uid)
            }
        }
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Timber.e(exception, "Failed to open Notification Settings Activity.")
        }
        // The activity finishes even when the settings screen could not be opened.
        finish()
    }

    fun handleUriLink(parameter: ExternalParameter.BrowserParameter) {
        try {
            openUri(parameter.uri)
        } catch (exception: ActivityNotFoundException) {
            Timber.e(exception, parameter.toString())
            // CANCELED tells the caller that no app could handle the URI.
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    fun openPlayStoreOrBrowser(parameter: ExternalParameter.StoreParameter) {
        // Example: "com.example.app.debug" becomes "com.example.app", so debug builds link to the
        // released listing.
        val storePackageName = parameter.packageName.replace("\\.debug".toRegex(), "")
        try {
            // The market scheme is tried first, and the https store page in a browser is the
            // fallback.
            openUri(Uri.parse("market://details?id=$storePackageName"))
        } catch (exception: ActivityNotFoundException) {
            Timber.e(exception, "$parameter ...let's try to open in an external browser...")
            try {
                openUri(Uri.parse("https://play.google.com/store/apps/details?id=$storePackageName"))
            } catch (exception: ActivityNotFoundException) {
                Timber.e(exception, "$parameter ...failed to open in the browser... giving up.")
                // CANCELED is set only after both the market and the browser attempts have failed.
                setResult(RESULT_CANCELED)
            }
        }
        finish()
    }

    /**
     * startActivity throws ActivityNotFoundException when nothing handles the URI, and every
     * caller here catches it.
     */
    fun openUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    // Turns the exhaustive when into an expression
    fun <T> T.consume(): T = this
}
