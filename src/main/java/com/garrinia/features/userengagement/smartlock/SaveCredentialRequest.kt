/*
 * Saves an email and password pair with the credentials client. If the first attempt fails with a
 * resolvable error, the base class launches the confirmation flow. A direct success delivers
 * SaveSuccess. An error that cannot be resolved delivers Failure.
 */
package com.garrinia.features.userengagement.smartlock

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.credentials.Credential
import com.garrinia.features.userengagement.smartlock.SmartLockResult.SaveResult
import com.garrinia.features.userengagement.smartlock.SmartLockResult.SaveResult.Failure
import com.garrinia.features.userengagement.smartlock.SmartLockResult.SaveResult.SaveEmpty
import com.garrinia.features.userengagement.smartlock.SmartLockResult.SaveResult.SaveSuccess
import timber.log.Timber

class SaveCredentialRequest : SmartLockRequest<SaveResult>() {

    override fun getDefaultResult(): SaveEmpty {
        return SaveEmpty
    }

    override fun getErrorResult(ex: Throwable): Failure {
        return Failure(ex)
    }

    /**
     * The intent is ignored. The base handleResult calls this only when the result code is
     * RESULT_OK, so reaching here already means the save was confirmed.
     */
    override fun getIntentResult(intent: Intent?): SaveSuccess {
        return SaveSuccess
    }

    fun save(context: Context, email: String, password: String) {
        val credential = Credential.Builder(email)
            .setPassword(password).build()

        Timber.d("Save credential $credential")

        getCredentialsClient(context)
            .save(credential)
            .addOnFailureListener(::handleError)
            .addOnSuccessListener {
                deliverResult(SaveSuccess)
            }
    }
}
