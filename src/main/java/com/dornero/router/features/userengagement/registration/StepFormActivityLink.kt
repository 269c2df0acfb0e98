/*
 * Routes to the step-form registration activity; with no argument, it uses a parameter whose deep
 * link is null.
 */
package com.dornero.router.features.userengagement.registration

import com.dornero.vpcore.route.link.activity.ActivityLink
import kotlinx.parcelize.Parcelize

@Parcelize
class StepFormActivityLink(override val parameter: StepFormParameter = StepFormParameter()) : ActivityLink<RegistrationActivityName> {
    /**
     * The getter returns the same enum constant on every read.
     */
    override val activityName: RegistrationActivityName
        get() = RegistrationActivityName.StepFormActivity
}
