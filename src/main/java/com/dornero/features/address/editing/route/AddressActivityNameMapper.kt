/*
 * Lets the router turn address-editing link names into Activity classes. getNames exposes every
 * AddressEditingActivityName value, and getActivityClass resolves a link's name to its screen.
 */
package com.dornero.features.address.editing.route

import android.app.Activity
import com.dornero.features.address.editing.ui.AddressFormActivity
import com.dornero.router.features.address.editing.AddressEditingActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

object AddressActivityNameMapper : ActivityNameMapper<AddressEditingActivityName> {

    /**
     * values() allocates a fresh array on each call, so the array is built once here and returned
     * on every getNames call.
     */
    private val activityNames = AddressEditingActivityName.values()

    override fun getNames(): Array<AddressEditingActivityName> = activityNames

    override fun getActivityClass(activityLink: ActivityLink<out AddressEditingActivityName>): Class<out Activity> =
        when (activityLink.activityName) {
            AddressEditingActivityName.AddressFormActivity -> AddressFormActivity::class.java
        }
}
