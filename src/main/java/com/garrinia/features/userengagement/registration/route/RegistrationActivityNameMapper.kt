/*
 * Resolves router activity names for registration to their concrete activity classes, and reports
 * every name in that enum through getNames.
 */
package com.garrinia.features.userengagement.registration.route

import android.app.Activity
import com.dornero.router.features.userengagement.registration.RegistrationActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.userengagement.registration.ui.stepform.FacebookRegistrationActivity
import com.garrinia.features.userengagement.registration.ui.stepform.StepFormActivity

object RegistrationActivityNameMapper : ActivityNameMapper<RegistrationActivityName> {

    /**
     * values() builds a new array on each call; holding it here means getNames returns the same
     * array every time.
     */
    private val activityNames = RegistrationActivityName.values()

    /**
     * The when has no else branch, so adding a value to RegistrationActivityName stops this from
     * compiling until the new value is given a class.
     */
    override fun getActivityClass(activityLink: ActivityLink<out RegistrationActivityName>): Class<out Activity> =
        when (activityLink.activityName) {
            RegistrationActivityName.StepFormActivity -> StepFormActivity::class.java
            RegistrationActivityName.FacebookRegistration -> FacebookRegistrationActivity::class.java
        }

    override fun getNames() = activityNames
}
