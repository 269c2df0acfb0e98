/*
 * Tells the router that the single account activity name resolves to MyAccountActivity, whatever
 * link carries it.
 */
package com.dornero.features.account.route

import android.app.Activity
import com.dornero.features.account.MyAccountActivity
import com.dornero.router.features.account.AccountActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

/**
 * Activity name mapper for [AccountActivityName].
 */
internal object AccountActivityNameMapper : ActivityNameMapper<AccountActivityName> {

    /**
     * Holds the one name this mapper answers for, and getNames returns this same array on every
     * call.
     */
    private val activityNames = arrayOf(
        AccountActivityName
    )

    override fun getNames(): Array<AccountActivityName> = activityNames

    /**
     * The link is ignored, so every account link opens the same activity.
     */
    override fun getActivityClass(activityLink: ActivityLink<out AccountActivityName>): Class<out Activity> = MyAccountActivity::class.java
}
