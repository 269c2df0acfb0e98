/*
 * Adapts LoginStatusManager to AuthenticationStatus, reading isLoggedIn again on every call.
 */
package com.garrinia.features.deeplink

import com.garrinia.authentication.LoginStatusManager

class MemberAuthenticationStatus(private val memberLoginStatusProvider: LoginStatusManager) :
    AuthenticationStatus {

    override fun isAuthenticated() = memberLoginStatusProvider.isLoggedIn
}
