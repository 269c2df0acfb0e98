/*
 * Maps the one dialog activity name to DialogActivity, so every link resolved through this mapper
 * opens that activity whatever its parameter holds.
 */
package com.garrinia.dialogs.route

import android.app.Activity
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.dialogs.DialogActivity

public object DialogActivityNameMapper : ActivityNameMapper<DialogsActivityName> {
    override fun getNames(): Array<DialogsActivityName> = arrayOf(DialogsActivityName.INSTANCE)

    override fun getActivityClass(activityLink: ActivityLink<out DialogsActivityName>): Class<out Activity> = DialogActivity::class.java
}
