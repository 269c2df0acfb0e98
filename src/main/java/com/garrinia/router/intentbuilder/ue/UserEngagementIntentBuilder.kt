package com.garrinia.router.intentbuilder.ue

import android.app.Activity
import android.content.Intent
import com.dornero.router.features.userengagement.registration.StepFormActivityLink
import com.dornero.vpcore.route.Router

/**
 * Class in charge of building the Intent to openApp the [StepFormActivityLink]
 */
class UserEngagementIntentBuilder(private val router: Router) {

	/**
	 * Always targets the step form link, whatever state the activity is in.
	 */
	fun buildIntent(activity: Activity): Intent {
		return router.createIntent(activity, StepFormActivityLink())
	}

}
