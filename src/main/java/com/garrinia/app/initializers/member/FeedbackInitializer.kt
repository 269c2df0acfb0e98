/*
 * Keeps the feedback manager's site id in step with login: it uses the validation data's site id
 * while LoggedIn and INVALID_SITE_ID for any other status.
 */
package com.garrinia.app.initializers.member

import com.garrinia.app.initializers.member.MemberStatusInitializer.Priority
import com.garrinia.authentication.AuthStatus
import com.garrinia.vpcore.forms.LorroviaFeedbackManager

class FeedbackInitializer(private val getFeedbackManager: LorroviaFeedbackManager) : MemberStatusInitializer {

    override val status: Priority
        get() = Priority.Low

    override fun onLoginStatusChanged(loginStatus: AuthStatus) {
        val siteId = if (loginStatus is AuthStatus.LoggedIn) loginStatus.validationData.siteId else INVALID_SITE_ID
        getFeedbackManager.siteId = siteId
    }

    private companion object {
        /**
         * Written as -1 for every status that is not LoggedIn.
         */
        private const val INVALID_SITE_ID = -1
    }
}
