/*
 * Maps each init-screen activity name to the Activity class the router should launch.
 */
package com.dornero.features.init.route

import android.app.Activity
import com.dornero.router.features.initui.InitUiActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.features.init.launcher.MainLauncherActivity
import com.garrinia.features.init.ui.InitScreenActivity

object InitActivityNameMapper : ActivityNameMapper<InitUiActivityName> {
	override fun getNames(): Array<InitUiActivityName> = InitUiActivityName.values()

	override fun getActivityClass(activityLink: ActivityLink<out InitUiActivityName>): Class<out Activity> {
		// This when has no else branch, so adding an enum value without a matching class stops
		// compilation.
		return when(activityLink.activityName) {
			InitUiActivityName.MainLauncherActivity -> MainLauncherActivity::class.java
			InitUiActivityName.InitScreenActivity -> InitScreenActivity::class.java
		}
	}

}
