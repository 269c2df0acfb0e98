/*
 * Builds and shows the alert dialogs that report validation and login outcomes. Four entry points
 * send a fragment link through the injected Router and show the resulting DialogFragment. The rest
 * assemble a KawaUiAlertDialog from string resources and show it through the private showDialog
 * extension. In both paths the optional listener is attached only as a cancel listener, so it runs
 * when the user dismisses the dialog without pressing a button; buttons that should also continue
 * call the listener themselves. Update and outage dialogs leave the app through startActivityLink,
 * which uses the same Router to turn an ActivityLink into an Intent.
 */
package com.garrinia.vpcore.validation

import android.net.Uri

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import com.dornero.kawaui.atom.dialog.KawaUiAlertDialog
import com.dornero.router.features.userengagement.login.AccountBlackListedDialogLink
import com.dornero.router.features.userengagement.login.AccountBlockedDialogLink
import com.dornero.router.features.userengagement.login.AccountDeactivatedDialogLink
import com.dornero.router.features.userengagement.login.AccountNotActivatedDialogLink
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter
import com.dornero.vpcore.app.App
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.fragment.FragmentLink
import com.garrinia.config.server.ServerConfigurationHolder
import com.garrinia.utils.ResourceStrings

/**
 * The App instance is read only for its packageName, which becomes the store target of both update
 * dialogs.
 */
class DefaultValidationResultDialogFactory(
    private val router: Router,
    private val app: App
) : ValidationResultDialogFactory {

    override fun showLoginDialog(activity: AppCompatActivity, errorString: String?, listener: (() -> Unit)?) {
        showFragmentDialog(activity, AccountBlackListedDialogLink, listener)
    }

    /**
     * The two email variants build a new link instance that carries the address, while the two
     * errorString variants pass a fixed link object.
     */
    override fun showLoginDialogForEmail(activity: AppCompatActivity, email: String, listener: (() -> Unit)?) {
        showFragmentDialog(activity, AccountDeactivatedDialogLink(email), listener)
    }

    override fun showRegisterDialog(activity: AppCompatActivity, errorString: String?, listener: (() -> Unit)?) {
        showFragmentDialog(activity, AccountBlockedDialogLink, listener)
    }

    override fun showRegisterDialogForEmail(activity: AppCompatActivity, email: String, listener: (() -> Unit)?) {
        showFragmentDialog(activity, AccountNotActivatedDialogLink(email), listener)
    }

    /**
     * Yes opens the configured update URL in a browser and does not invoke function; No and
     * cancelling both invoke it.
     */
    override fun showAppUnavailableDialog(activity: AppCompatActivity, function: (() -> Unit)?) {
        KawaUiAlertDialog(activity)
            .setTitleRes(R.string.mobile_global_errors_alert_app_unavailable_title)
            .setMessageRes(R.string.mobile_global_errors_alert_app_unavailable_text)
            .setPositiveButtonRes(R.string.mobile_global_controls_button_yes) { _, _ ->
                launchUpdateUrl(activity)
            }
            .setNegativeButtonRes(R.string.mobile_global_controls_button_no) { _, _ -> function?.invoke() }
            .showDialog(function)
    }

    /**
     * The title and body are looked up from keys derived from errorString, and these two resource
     * ids are passed as the defaults for those lookups.
     */
    override fun showInvalidCredentialsDialog(activity: AppCompatActivity, errorString: String?, listener: (() -> Unit)?) {
        showErrorDialog(
            activity,
            errorString,
            listener,
            R.string.mobile_prelogin_authentication_alert_invalid_authentication_title,
            R.string.mobile_prelogin_authentication_alert_invalid_authentication_text
        )
    }

    override fun showUnknownErrorDialog(activity: AppCompatActivity, errorString: String?, listener: (() -> Unit)?) {
        showErrorDialog(
            activity,
            errorString,
            listener,
            R.string.mobile_global_errors_alert_unknown_error_title,
            R.string.mobile_global_errors_alert_unknown_error_text
        )
    }

    /**
     * No buttons are set on this dialog, so the listener fires only when the dialog is cancelled.
     */
    override fun showNoConnectionDialog(activity: AppCompatActivity, listener: (() -> Unit)?) {
        KawaUiAlertDialog(activity)
            .setTitleRes(R.string.mobile_global_errors_alert_no_connection_title)
            .setMessageRes(R.string.mobile_global_errors_alert_no_connection_text)
            .showDialog(listener)
    }

    /**
     * Uses the same title and text resources as the unknown-error defaults, but never derives keys
     * from an errorString.
     */
    override fun showGenericErrorDialog(activity: AppCompatActivity, listener: (() -> Unit)?) {
        KawaUiAlertDialog(activity)
            .setTitleRes(R.string.mobile_global_errors_alert_unknown_error_title)
            .setMessageRes(R.string.mobile_global_errors_alert_unknown_error_text)
            .showDialog(listener)
    }

    /**
     * The message is parsed as HTML in legacy mode, so markup in the resource renders as styled
     * text. The only button opens the store page for this app's package and does not invoke
     * function, so function is reached only by cancelling.
     */
    override fun showForcedUpdateDialog(activity: AppCompatActivity, function: (() -> Unit)?) {
        KawaUiAlertDialog(activity)
            .setClickableTexts(emptyList(), R.color.gray_dark)
            .setTitleRes(R.string.mobile_global_errors_alert_update_forced_title)
            .setMessage(
                HtmlCompat.fromHtml(
                    ResourceStrings.getStringById(R.string.mobile_global_errors_alert_update_forced_text, activity),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            .setPositiveButtonRes(R.string.mobile_global_controls_button_submit) { _, _ ->
                launchHomeScreen(activity)
            }
            .showDialog(function)
    }

    /**
     * Submit opens the store page, while the later button and cancelling both invoke function, so
     * both non-update exits reach the caller's continuation.
     */
    override fun showUpdateProposedDialog(activity: AppCompatActivity, function: (() -> Unit)?) {
        KawaUiAlertDialog(activity)
            .setTitleRes(R.string.mobile_global_errors_alert_update_proposed_title)
            .setMessageRes(R.string.mobile_global_errors_alert_update_proposed_text)
            .setPositiveButtonRes(R.string.mobile_global_controls_button_submit) { _, _ ->
                launchHomeScreen(activity)
            }
            .setNegativeButtonRes(R.string.mobile_global_controls_button_latter) { _, _ ->
                function?.invoke()
            }
            .showDialog(function)
    }

    /**
     * Shows the dialog and, only when a listener is given, registers it as the cancel listener of
     * the returned AlertDialog. Android calls that listener on back press or an outside touch, not
     * when a button dismisses the dialog.
     */
    private fun KawaUiAlertDialog.showDialog(listener: (() -> Unit)?): AlertDialog {
        return show().also { alertDialog ->
            listener?.let { nonNullListener ->
                alertDialog.setOnCancelListener { nonNullListener() }
            }
        }
    }

    /**
     * The Router must return a DialogFragment for every link passed here; any other type fails the
     * cast with a ClassCastException.
     */
    private fun showFragmentDialog(activity: AppCompatActivity, link: FragmentLink<*>, listener: (() -> Unit)?) {
        (router.createFragment(link) as DialogFragment)
            .apply {
                show(activity.supportFragmentManager, null)
                // show only commits a fragment transaction. Running pending transactions now makes
                // the fragment create its dialog; without this step, dialog would still be null
                // and the listener would be dropped.
                activity.supportFragmentManager.executePendingTransactions()

                // When listener is null, takeIf yields null and no cancel listener is set, so the
                // fragment's own cancel handling stays in place.
                dialog?.takeIf { listener != null }
                    ?.setOnCancelListener {
                        listener?.invoke()
                    }
            }
    }

    private fun showErrorDialog(
        activity: AppCompatActivity,
        errorString: String?,
        listener: (() -> Unit)?,
        defaultTitleId: Int,
        defaultBodyId: Int
    ) {
        // Both keys come from the same errorString, so one server message key selects a matching
        // title and body pair.
        val titleKey = ResourceStrings.titleKeyFor(errorString)
        val bodyKey = ResourceStrings.textKeyFor(errorString)

        KawaUiAlertDialog(activity)
            .setTitle(
                ResourceStrings.resolveString(
                    activity,
                    titleKey,
                    defaultTitleId
                )
            )
            .setMessage(
                ResourceStrings.resolveString(
                    activity,
                    bodyKey,
                    defaultBodyId
                )
            )
            .showDialog(listener)
    }

    /**
     * Wraps the app's package name in a StoreParameter, and the Router decides which store intent
     * that becomes.
     */
    private fun launchHomeScreen(activity: AppCompatActivity) {
        startActivityLink(activity, ExternalActivityLink(ExternalParameter.StoreParameter(app.packageName)))
    }

    /**
     * The URL is read from the server configuration when the button is clicked, not when the
     * dialog is built.
     */
    private fun launchUpdateUrl(activity: AppCompatActivity) {
        startActivityLink(
            activity,
            ExternalActivityLink(
                ExternalParameter.BrowserParameter(
                    Uri.parse(ServerConfigurationHolder.getConfiguration().getUpdateUrl())
                )
            )
        )
    }

    /**
     * Both external launches share this path, so the Router alone decides how each ActivityLink
     * maps to an Intent.
     */
    private fun startActivityLink(activity: AppCompatActivity, link: ActivityLink<*>) {
        activity.startActivity(router.createIntent(activity, link))
    }
}
