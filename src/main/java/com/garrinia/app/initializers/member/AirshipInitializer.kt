/*
 * Pushes an Airship user profile on every login status change, built from the stored member while
 * LoggedIn; any other status passes null to updateUserProfile.
 */
package com.garrinia.app.initializers.member

import com.dornero.vpcore.notification.airship.AirshipUpdater
import com.garrinia.app.initializers.member.MemberStatusInitializer.Priority
import com.garrinia.authentication.AuthStatus
import com.garrinia.datasource.MemberStore

class AirshipInitializer : MemberStatusInitializer {
    override val status: Priority
        get() = Priority.Low

    override fun onLoginStatusChanged(loginStatus: AuthStatus) {
        updateAirshipUser(loginStatus)
    }

    private fun updateAirshipUser(loginStatus: AuthStatus) {
        val member = if (loginStatus is AuthStatus.LoggedIn) MemberStore.getMember() else null
        val airshipUser = member?.let { AirshipUserMapper.toAirshipUser(it) }

        AirshipUpdater.INSTANCE.updateUserProfile(airshipUser)
    }

}
