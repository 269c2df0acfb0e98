/*
 * Describes a route to the Facebook registration activity, carrying all of its arguments as one
 * parcelable parameter object.
 */
package com.dornero.router.features.userengagement.registration

import com.dornero.router.features.userengagement.FacebookUserData
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.deeplink.DeepLink
import kotlinx.parcelize.Parcelize

@Parcelize
class FacebookRegistrationActivityLink(
    override val parameter: FacebookRegistrationActivityParameter
) : ActivityLink<RegistrationActivityName> {

    override val activityName = RegistrationActivityName.FacebookRegistration

    /**
     * Wraps its three values in a parameter; with the defaults, callers need only supply the user
     * data.
     */
    constructor(userData: FacebookUserData, stepFormConnect: Boolean = false, deepLink: DeepLink? = null) : this(
        FacebookRegistrationActivityParameter(userData, stepFormConnect, deepLink))
}
