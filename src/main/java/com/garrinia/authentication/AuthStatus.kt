/*
 * Login state: either logged out, or logged in with stored credentials.
 */
package com.garrinia.authentication

sealed class AuthStatus {
    object LoggedOut : AuthStatus()
    data class LoggedIn(val validationData: MemberValidationResult) : AuthStatus()
}
