/*
 * Turns errors and validation actions from login, registration and Facebook sign-in into the
 * matching dialog or caller callback. handleError dispatches on the exception type, then on a
 * numeric resultCode for validation and activation errors. handleFacebookError handles
 * FacebookException itself and hands every other error to handleError. Every show* method forwards
 * unchanged to the injected DefaultValidationResultDialogFactory, so the dialogs requested by the
 * private handlers end up there. Two callbacks are threaded through: onCancelFatalError for the
 * update, outage, connection and generic-error dialogs, and onCancelValidationError for dialogs
 * about the user's credentials or account.
 */
package com.garrinia.vpcore.validation

import androidx.appcompat.app.AppCompatActivity

import com.dornero.router.features.userengagement.FacebookUserData
import com.garrinia.features.userengagement.common.toRouterConnection
import com.garrinia.features.userengagement.facebook.ConnectionResult
import com.garrinia.vpcore.validation.model.ValidationAction
import com.garrinia.vpcore.validation.model.error.AccountActivationException
import com.garrinia.vpcore.validation.model.error.CrossLoginException
import com.garrinia.vpcore.validation.model.error.FacebookException
import com.garrinia.vpcore.validation.model.error.FacebookExceptionType
import com.garrinia.vpcore.validation.model.error.ValidationException

import timber.log.Timber

import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The constructor takes the concrete DefaultValidationResultDialogFactory rather than the
 * ValidationResultDialogFactory interface that this class also implements.
 */
class ValidationResultHandler(
    private val validationResultDialogFactory: DefaultValidationResultDialogFactory
) : ValidationResultDialogFactory {

    /**
     * The default callbacks are no-op lambdas rather than null, so the dialogs always get a cancel
     * listener. A null loginListener makes cross-login errors fall back to the invalid-credentials
     * dialog.
     */
    fun handleError(
        activity: AppCompatActivity,
        error: Throwable,
        onCancelFatalError: () -> Unit = {},
        onCancelValidationError: () -> Unit = {},
        loginListener: ((String, ArrayList<Int>) -> Unit)? = null
    ) {
        // when takes the first matching branch, so the two specific exception types are checked
        // before ValidationException; if either one extends it, moving that branch up would send
        // it to the result-code table instead. Any other Throwable, including network failures,
        // goes to handleUnknownError.
        when (error) {
            is CrossLoginException -> handleCrossLoginError(
                activity,
                error,
                loginListener,
                onCancelValidationError
            )
            is AccountActivationException -> handleAccountActivationError(activity, error, onCancelValidationError)
            is ValidationException -> handleValidationError(activity, error, onCancelFatalError, onCancelValidationError)
            else -> handleUnknownError(activity, error, onCancelFatalError)
        }
    }

    fun handleFacebookError(
        activity: AppCompatActivity,
        error: Throwable,
        fbConnectionResult: ConnectionResult.Success,
        onCancelFatalError: () -> Unit = {},
        onCancelValidationError: () -> Unit = {},
        loginListener: ((String, ArrayList<Int>) -> Unit)? = null,
        onFacebookAccountWithoutAssociation: (FacebookUserData) -> Unit,
        onFacebookAccountNotFound: (FacebookUserData) -> Unit
    ) {
        // Only FacebookException is handled here; everything else, including a ValidationException
        // raised during Facebook login, goes through the standard handleError dispatch.
        if (error is FacebookException) {
            // Any other FacebookExceptionType falls to the empty else branch and produces neither
            // a dialog nor a callback.
            when (error.facebookExceptionType) {
                // The auth-failure dialog passes the exception's msgKey and uses
                // onCancelValidationError, not the fatal callback.
                FacebookExceptionType.FACEBOOK_AUTH_FAILURE -> showUnknownErrorDialog(
                    activity,
                    error.msgKey,
                    onCancelValidationError
                )
                // Both account cases convert the same successful Facebook connection into router
                // user data and leave the next screen to the caller; no dialog is shown.
                FacebookExceptionType.VP_ACCOUNT_EXIST_NO_ASSOCIATION_FB -> {
                    onFacebookAccountWithoutAssociation(fbConnectionResult.toRouterConnection())
                }
                FacebookExceptionType.VP_ACCOUNT_NO_EXIST_NO_ASSOCIATION_FB -> {
                    onFacebookAccountNotFound(fbConnectionResult.toRouterConnection())
                }
                else -> {
                }
            }
        } else {
            handleError(
                activity,
                error,
                onCancelFatalError,
                onCancelValidationError,
                loginListener
            )
        }
    }

    fun handleValidationAction(
        activity: AppCompatActivity,
        validationAction: ValidationAction,
        onValidationSuccess: () -> Unit
    ) {
        // PROPOSE_UPDATE passes onValidationSuccess as the dialog's continuation, so choosing
        // later or cancelling still completes validation, while accepting opens the store instead.
        // Any action other than these two is ignored.
        when (validationAction) {
            ValidationAction.PROPOSE_UPDATE -> showUpdateProposedDialog(activity, onValidationSuccess)
            ValidationAction.SUCCESS -> onValidationSuccess()
            else -> {
            }
        }
    }

    /**
     * Each show* override passes its arguments unchanged to the factory.
     */
    override fun showLoginDialog(activity: AppCompatActivity, errorString: String?, listener: (() -> Unit)?) {
        validationResultDialogFactory.showLoginDialog(activity, errorString, listener)
    }

    override fun showLoginDialogForEmail(activity: AppCompatActivity, email: String, listener: (() -> Unit)?) {
        validationResultDialogFactory.showLoginDialogForEmail(activity, email, listener)
    }

    override fun showRegisterDialog(activity: AppCompatActivity, errorString: String?, listener: (() -> Unit)?) {
        validationResultDialogFactory.showRegisterDialog(activity, errorString, listener)
    }

    override fun showRegisterDialogForEmail(activity: AppCompatActivity, email: String, listener: (() -> Unit)?) {
        validationResultDialogFactory.showRegisterDialogForEmail(activity, email, listener)
    }

    override fun showAppUnavailableDialog(activity: AppCompatActivity, function: (() -> Unit)?) {
        validationResultDialogFactory.showAppUnavailableDialog(activity, function)
    }

    override fun showInvalidCredentialsDialog(activity: AppCompatActivity, errorString: String?, listener: (() -> Unit)?) {
        validationResultDialogFactory.showInvalidCredentialsDialog(activity, errorString, listener)
    }

    override fun showUnknownErrorDialog(activity: AppCompatActivity, errorString: String?, listener: (() -> Unit)?) {
        validationResultDialogFactory.showUnknownErrorDialog(activity, errorString, listener)
    }

    override fun showNoConnectionDialog(activity: AppCompatActivity, listener: (() -> Unit)?) {
        validationResultDialogFactory.showNoConnectionDialog(activity, listener)
    }

    override fun showGenericErrorDialog(activity: AppCompatActivity, listener: (() -> Unit)?) {
        validationResultDialogFactory.showGenericErrorDialog(activity, listener)
    }

    override fun showForcedUpdateDialog(activity: AppCompatActivity, function: (() -> Unit)?) {
        validationResultDialogFactory.showForcedUpdateDialog(activity, function)
    }

    override fun showUpdateProposedDialog(activity: AppCompatActivity, function: (() -> Unit)?) {
        validationResultDialogFactory.showUpdateProposedDialog(activity, function)
    }

    private fun handleValidationError(
        activity: AppCompatActivity,
        error: ValidationException,
        onCancelFatalError: (() -> Unit)?,
        onCancelValidationError: (() -> Unit)?
    ) {
        // Result codes returned by the validation call
        when (error.resultCode) {
            // Codes 2 and 3 show the invalid-credentials dialog, 4 the register dialog and 7 the
            // login dialog; each passes msgKey and the validation callback.
            2, 3 -> {
                showInvalidCredentialsDialog(activity, error.msgKey, onCancelValidationError)
            }
            4 -> {
                showRegisterDialog(activity, error.msgKey, onCancelValidationError)
            }
            7 -> {
                showLoginDialog(activity, error.msgKey, onCancelValidationError)
            }
            // Codes 9 and 15 take onCancelFatalError and ignore msgKey, because their dialogs use
            // fixed resources.
            9 -> {
                showForcedUpdateDialog(activity, onCancelFatalError)
            }
            15 -> {
                showAppUnavailableDialog(activity, onCancelFatalError)
            }
            else -> {
                // Any unlisted code, for example 8, shows the unknown-error dialog, which uses
                // msgKey to look up its text.
                showUnknownErrorDialog(activity, error.msgKey, onCancelValidationError)
            }
        }
    }

    private fun handleUnknownError(
        activity: AppCompatActivity,
        error: Throwable,
        onCancelFatalError: (() -> Unit)?
    ) {
        // Only timeout and unresolved-host failures count as a lost connection; other exceptions,
        // such as a ConnectException, fall into the generic branch and are logged first.
        if (error is SocketTimeoutException || error is UnknownHostException) {
            showNoConnectionDialog(activity, onCancelFatalError)
        } else {
            Timber.e(error)
            showGenericErrorDialog(activity, onCancelFatalError)
        }
    }

    private fun handleCrossLoginError(
        activity: AppCompatActivity,
        error: CrossLoginException,
        loginListener: ((String, ArrayList<Int>) -> Unit)?,
        onCancelValidationError: (() -> Unit)?
    ) {
        if (loginListener != null) {
            // The id list is copied into a new ArrayList because the listener's parameter type
            // requires ArrayList. No dialog is shown when a listener is present.
            loginListener(error.email, ArrayList(error.crossSiteIdList))
        } else {
            showInvalidCredentialsDialog(activity, error.msgKey, onCancelValidationError)
        }
    }

    private fun handleAccountActivationError(
        activity: AppCompatActivity,
        error: AccountActivationException,
        onCancelValidationError: (() -> Unit)?
    ) {
        // Code 5 opens the not-activated dialog and code 6 the deactivated one, each with the
        // account email; any other code shows nothing and calls no callback.
        when (error.resultCode) {
            5 -> {
                showRegisterDialogForEmail(activity, error.email, onCancelValidationError)
            }
            6 -> {
                showLoginDialogForEmail(activity, error.email, onCancelValidationError)
            }
        }
    }
}
