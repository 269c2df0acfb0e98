/*
 * On LoggedOut, writes -1.0f, -1 and false into the UserSettings delivery pass.
 */
package com.garrinia.app.initializers.member

import com.garrinia.app.initializers.member.MemberStatusInitializer.Priority
import com.garrinia.authentication.AuthStatus
import com.garrinia.manager.UserSettings

class LogoutInitializer : MemberStatusInitializer {

    override val status: Priority
        get() = Priority.Low

    override fun onLoginStatusChanged(loginStatus: AuthStatus) {
        // Other statuses, LoggedIn included, leave the stored delivery pass untouched.
        when (loginStatus) {
            is AuthStatus.LoggedOut -> resetSettings()
            else -> {
            }
        }
    }

    private fun resetSettings() {
        UserSettings.setDeliveryPass(-1.0f, -1, false)
    }
}
