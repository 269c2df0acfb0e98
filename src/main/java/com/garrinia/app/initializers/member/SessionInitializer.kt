/*
 * Owns the member component's lifetime: it is created on LoggedIn and set to null on LoggedOut,
 * while other statuses leave it as is.
 */
package com.garrinia.app.initializers.member

import com.garrinia.app.initializers.member.MemberStatusInitializer.Priority
import com.garrinia.authentication.AuthStatus

class SessionInitializer : MemberStatusInitializer {
    /**
     * Highest, unlike the Low priority initializers such as AdotmobInitializer that read the
     * member component.
     */
    override val status: Priority
        get() = Priority.Highest

    override fun onLoginStatusChanged(loginStatus: AuthStatus) {
        when (loginStatus) {
            is AuthStatus.LoggedIn -> MemberComponentHolder.createMemberComponent()
            is AuthStatus.LoggedOut -> clearSession()
            else -> {
            }
        }
    }

    private fun clearSession() {
        MemberComponentHolder.memberComponent = null
    }

}
