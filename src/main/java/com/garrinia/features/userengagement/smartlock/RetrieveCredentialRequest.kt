/*
 * Fetches a saved login from the Google Play services credentials client and reports every outcome
 * as a RetrieveResult through the base request. retrieve sends the request. A direct success is
 * delivered as Success. A failure goes to handleError, which either launches the resolution intent
 * or delivers Failure. A launched resolution returns through getIntentResult. Call
 * registerForFragment or registerForActivity before retrieve so that the callback and the launcher
 * exist.
 */
package com.garrinia.features.userengagement.smartlock

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.garrinia.features.userengagement.smartlock.SmartLockResult.RetrieveResult
import com.garrinia.features.userengagement.smartlock.SmartLockResult.RetrieveResult.Failure
import com.garrinia.features.userengagement.smartlock.SmartLockResult.RetrieveResult.RetrieveEmpty
import com.garrinia.features.userengagement.smartlock.SmartLockResult.RetrieveResult.Success
import timber.log.Timber

class RetrieveCredentialRequest : SmartLockRequest<RetrieveResult>() {

    override fun getDefaultResult(): RetrieveEmpty {
        return RetrieveEmpty
    }

    fun retrieve(context: Context) {
        // The request accepts password logins and also asks for an ID token.
        val request = CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .setIdTokenRequested(true)
            .build()

        Timber.d("Get credential")

        getCredentialsClient(context)
            .request(request)
            .addOnFailureListener(::handleError)
            .addOnSuccessListener(this::onCredentialResponse)
    }

    override fun getErrorResult(ex: Throwable): Failure {
        return Failure(ex)
    }

    override fun getIntentResult(intent: Intent?): RetrieveResult {
        // Reads the credential that the resolution screen put under Credential.EXTRA_KEY. A
        // RESULT_OK with no intent or no such extra is reported as RetrieveEmpty, not as a
        // failure.
        return intent?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)?.run {
            Success(this)
        } ?: getDefaultResult()
    }

    private fun onCredentialResponse(response: CredentialRequestResponse) {
        val credential = response.credential!!
        deliverResult(Success(credential))
    }
}
