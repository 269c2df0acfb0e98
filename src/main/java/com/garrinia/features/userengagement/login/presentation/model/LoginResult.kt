/*
 * Login outcome states; Failure holds its error message as an Int.
 */
package com.garrinia.features.userengagement.login.presentation.model

sealed class LoginResult {
    object Idle : LoginResult()
    object Pending : LoginResult()
    data class Failure(val errorMessage: Int) : LoginResult()
}
