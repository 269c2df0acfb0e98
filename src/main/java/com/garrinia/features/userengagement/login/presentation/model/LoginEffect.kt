/*
 * One-shot effects that show or hide loading, or report an error.
 */
package com.garrinia.features.userengagement.login.presentation.model

sealed class LoginEffect {
    object ShowLoading : LoginEffect()
    object HideLoading : LoginEffect()
    data class ShowError(val error: Throwable) : LoginEffect()
}
