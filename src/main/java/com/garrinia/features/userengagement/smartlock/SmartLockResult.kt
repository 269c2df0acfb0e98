/*
 * Result types for the two credential operations. Each request is typed to one branch, so a save
 * callback receives only save outcomes and a retrieve callback receives only retrieve outcomes.
 */
package com.garrinia.features.userengagement.smartlock

import com.google.android.gms.auth.api.credentials.Credential

sealed class SmartLockResult {

    sealed class SaveResult : SmartLockResult() {
        object SaveEmpty : SaveResult()
        object SaveSuccess : SaveResult()
        data class Failure(val throwable: Throwable) : SaveResult()
    }

    sealed class RetrieveResult : SmartLockResult() {
        object RetrieveEmpty : RetrieveResult()
        data class Success(val credential: Credential) : RetrieveResult()
        data class Failure(val throwable: Throwable) : RetrieveResult()
    }
}
