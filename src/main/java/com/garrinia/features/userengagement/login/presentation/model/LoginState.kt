/*
 * Screen states of the login flow, from a start with form data through loading to dismissal, error
 * or success.
 */
package com.garrinia.features.userengagement.login.presentation.model

import com.garrinia.features.userengagement.facebook.ConnectionResult
import com.garrinia.vpcore.validation.model.ValidationAction

sealed class LoginState {
    data class Started(val data: LoginData) : LoginState()
    object Loading : LoginState()
    object Dismissed : LoginState()
    data class LoginError(val throwable: Throwable) : LoginState()
    /**
     * A Facebook failure keeps the successful connection result alongside the error.
     */
    data class FacebookLoginError(
        val throwable: Throwable,
        val fbConnectionResult: ConnectionResult.Success
    ) : LoginState()

    data class LoginSuccess(val action: ValidationAction, val shouldSaveCredentials: Boolean) : LoginState()
}
