/*
 * Decides where the app goes after launch. A non-null deep link is routed directly, and the
 * launcher's task affinity is finished. If no mapper matches the link, the error is logged and the
 * default flow follows. The default flow stacks the home intent, then the CRM opt-in, email opt-in
 * and welcome-voucher screens in that order, each only when its user setting is true. The stack is
 * then handed to StartupPopinActivity.
 */
package com.garrinia.features.launcher

import android.app.Activity
import androidx.core.app.TaskStackBuilder
import com.dornero.router.features.userengagement.welcome.CrmOptInActivityLink
import com.dornero.router.features.userengagement.welcome.EmailOptInActivityLink
import com.dornero.router.features.userengagement.welcome.WelcomeVoucherActivityLink
import com.dornero.router.features.userengagement.welcome.WelcomeVoucherParameter
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.link.deeplink.DeepLink
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException
import com.garrinia.features.ue.popin.StartupPopinActivity
import com.garrinia.manager.UserSettings
import com.garrinia.router.intentbuilder.HomeIntentBuilder
import timber.log.Timber

class LauncherNavigator(private val router: Router) {
    fun navigateAfterLaunch(activity: Activity, link: DeepLink?) {

        if (link != null) {
            try {
                router.route(activity, link)
                // Closes this activity and those below it with the same affinity, so pressing back
                // from the deep-link target does not return to the launcher.
                activity.finishAffinity()
                return
            } catch (exception: NoDeepLinkMapperException) {
                Timber.e(exception)
            }
        }

        // Build the Intent with router
        val intent = HomeIntentBuilder(router).buildDefaultIntent(activity)

        // The last intent added ends up on top. When all three popups are enabled, the welcome
        // voucher shows first, and back goes through email opt-in and CRM opt-in to home.
        val taskStackBuilder = TaskStackBuilder
            .create(activity)
            .addNextIntent(intent)

        val userSettings = UserSettings
        if (userSettings.isCrmOptinPopinShown()) {
            val crmOptinIntent = router.createIntent(activity, CrmOptInActivityLink)
            taskStackBuilder.addNextIntent(crmOptinIntent)
        }
        if (userSettings.isEmailOptinPopinShown()) {
            val emailOptinIntent = router.createIntent(activity, EmailOptInActivityLink)
            taskStackBuilder.addNextIntent(emailOptinIntent)
        }
        if (userSettings.isWelcomeVoucherShown()) {
            val parameter = WelcomeVoucherParameter(
                userSettings.getWelcomeVoucherTextKey(),
                userSettings.getWelcomeVoucherLegalKey()
            )
            val welcomeVoucherIntent = router.createIntent(activity, WelcomeVoucherActivityLink(parameter))
            taskStackBuilder.addNextIntent(welcomeVoucherIntent)
        }

        StartupPopinActivity.subscribeToStack(taskStackBuilder, activity, true)
    }

}
