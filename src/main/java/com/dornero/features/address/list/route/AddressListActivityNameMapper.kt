/*
 * Tells the router which concrete activity class to start for the address-list activity name.
 * AddressListInitializer registers its single shared instance.
 */
package com.dornero.features.address.list.route

import android.app.Activity
import com.dornero.address.list.ui.common.AddressListActivity
import com.dornero.router.features.address.list.AddressListActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

class AddressListActivityNameMapper private constructor() : ActivityNameMapper<AddressListActivityName> {

    override fun getNames(): Array<AddressListActivityName> = allNames

    /**
     * The when has no else branch, so adding a constant to AddressListActivityName stops
     * compilation until it is mapped here.
     */
    override fun getActivityClass(activityLink: ActivityLink<out AddressListActivityName>): Class<out Activity> =
        when (activityLink.activityName) {
            AddressListActivityName.AddressListActivity -> AddressListActivity::class.java
        }

    companion object {

        val instance: AddressListActivityNameMapper =
            AddressListActivityNameMapper()

        /**
         * Cached once because values() returns a fresh array on every call.
         */
        private val allNames: Array<AddressListActivityName> = AddressListActivityName.values()
    }
}
