/*
 * Tells the router which activity class to start for each help activity name: the
 * help-and-contacts, selector, unified contact form and live chat web view screens.
 * HelpInitializer registers its single shared instance.
 */
package com.dornero.features.help.route

import android.app.Activity
import com.dornero.router.features.help.HelpActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper
import com.garrinia.help.HelpAndContactsActivity
import com.garrinia.help.HelpSelectorActivity
import com.garrinia.help.LiveChatWebViewActivity
import com.garrinia.help.contactform.UnifiedContactFormActivity

class HelpActivityNameMapper private constructor() :
    ActivityNameMapper<HelpActivityName> {

    override fun getNames(): Array<HelpActivityName> = allNames

    /**
     * The when has no else branch, so a new HelpActivityName constant must be given a class here
     * or the module will not compile.
     */
    override fun getActivityClass(activityLink: ActivityLink<out HelpActivityName>): Class<out Activity> =
        when (activityLink.activityName) {
            HelpActivityName.HelpAndContactsActivity -> HelpAndContactsActivity::class.java
            HelpActivityName.HelpSelectorActivity -> HelpSelectorActivity::class.java
            HelpActivityName.UnifiedContactFormActivity -> UnifiedContactFormActivity::class.java
            HelpActivityName.LiveChatWebViewActivity -> LiveChatWebViewActivity::class.java
        }

    companion object {

        val instance: HelpActivityNameMapper =
            HelpActivityNameMapper()

        /**
         * Cached once because values() returns a fresh array on every call.
         */
        private val allNames: Array<HelpActivityName> = HelpActivityName.values()
    }
}
