/*
 * Base for the credential requests. It holds one result callback and one intent-sender launcher,
 * both set by a register method. Subclasses deliver direct successes themselves. Errors go to
 * handleError, which launches a resolution or delivers the subclass error result. A launched
 * resolution comes back to handleResult, which picks the intent result or the default result.
 * Registration must come before any request, because handleError uses the lateinit launcher.
 */
package com.garrinia.features.userengagement.smartlock

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import timber.log.Timber

abstract class SmartLockRequest<R : SmartLockResult> {

    /**
     * Stays null until a register method runs and becomes null again after unregister. In either
     * case deliverResult drops the result.
     */
    private var callback: ((R) -> Unit)? = null
    private lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    fun getCredentialsClient(context: Context): CredentialsClient {
        val requestParams = CredentialsOptions.Builder().forceEnableSaveDialog().build()
        return Credentials.getClient(context, requestParams)
    }

    /**
     * A ResolvableApiException carries a pending intent, which is wrapped for the launcher. Any
     * other ApiException gives null without logging. A throwable that is not an ApiException is
     * logged as an error before returning null.
     */
    fun toResolutionResult(error: Throwable): IntentSenderRequest? {
        return when (error) {
            is ResolvableApiException -> IntentSenderRequest.Builder(error.resolution).build()
            else -> {
                if (error !is ApiException) {
                    Timber.e(error)
                }
                null
            }
        }
    }

    fun handleResult(result: ActivityResult) {
        Timber.d("Resolution result $result")
        // Any other code, including the user backing out, gives the default empty result rather
        // than a failure.
        if (result.resultCode == Activity.RESULT_OK) {
            val credential = getIntentResult(result.data)
            deliverResult(credential)
        } else {
            deliverResult(getDefaultResult())
        }
    }

    fun handleError(error: Throwable) {
        toResolutionResult(error)?.run {
            Timber.d("Resolvable Error: ${error.message}")
            // The outcome does not return here. It arrives later through the launcher callback in
            // handleResult.
            launcher.launch(this)
        } ?: run {
            deliverResult(getErrorResult(error))
        }
    }

    fun registerForFragment(fragment: Fragment, callback: (R) -> Unit) {
        this.callback = callback
        // AndroidX requires registerForActivityResult before the fragment is started, so this must
        // run during creation. Calling either register method again replaces both the callback and
        // the launcher.
        launcher = fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            handleResult(it)
        }
    }

    fun registerForActivity(activity: FragmentActivity, callback: (R) -> Unit) {
        this.callback = callback
        launcher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            handleResult(it)
        }
    }

    fun deliverResult(result: R) {
        Timber.d("Set result $result in $callback")
        callback?.invoke(result)
    }

    fun unregister() {
        callback = null
        // The guard lets unregister run even when neither register method was called.
        if (::launcher.isInitialized) {
            launcher.unregister()
        }
    }

    /**
     * Used when the user declines a resolution or when a RESULT_OK carries no usable data.
     */
    abstract fun getDefaultResult(): R

    abstract fun getIntentResult(intent: Intent?): R

    /**
     * Used only for errors that toResolutionResult could not turn into a launchable request.
     */
    abstract fun getErrorResult(error: Throwable): R
}
