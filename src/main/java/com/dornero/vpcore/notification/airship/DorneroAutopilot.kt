/*
 * Supplies Airship's startup configuration and turns on user notifications once Airship is ready.
 * createAirshipConfigOptions reads both development and production credentials from string
 * resources and marks the app as in production. It themes the notification icon and accent colour
 * through AppTheme, selects the EU site and limits allowed URLs to the list at the bottom.
 */
package com.dornero.vpcore.notification.airship

import android.content.Context
import android.view.ContextThemeWrapper
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.dornero.vpcore.notification.R
import com.garrinia.vpcore.theme.res.vpColorNotification
import com.garrinia.vpcore.theme.res.vpNotificationIcon

class DorneroAutopilot : Autopilot() {

    override fun onAirshipReady(airship: UAirship) {
        // Called once takeoff is complete. User notifications are switched on every time, whatever
        // was set before.
        airship.getPushManager().setUserNotificationsEnabled(true)
    }

    override fun createAirshipConfigOptions(baseContext: Context): AirshipConfigOptions =
        ContextThemeWrapper(baseContext, R.style.AppTheme).let { context ->

            val developmentKey = context.getString(R.string.airship_development_app_key)
            // With setInProduction(true), the production key and the value read into
            // productionServer are the pair in use. The development pair is still supplied.
            val developmentSecret = context.getString(R.string.airship_development_app_secret)
            val productionKey = context.getString(R.string.airship_production_app_key)
            val productionServer = context.getString(R.string.airship_production_app_secret)

            AirshipConfigOptions.Builder()
                .setDevelopmentAppKey(developmentKey)
                .setDevelopmentAppSecret(developmentSecret)
                .setProductionAppKey(productionKey)
                .setProductionAppSecret(productionServer)
                .setInProduction(true)
                .setNotificationIcon(context.vpNotificationIcon())
                .setNotificationAccentColor(context.vpColorNotification())
                .setLogLevel(6)
                .setSite("EU")
                .setUrlAllowList(allowedUrls)
                .build()
        }

    /**
     * Declared after the function but set in the constructor, so it is ready before Airship asks
     * for options. It allows the app's custom schemes with any path, HTTPS on any subdomain of the
     * listed sites, and exact store listing pages.
     */
    private val allowedUrls = arrayOf(
        "fashionsale://*",
        "appdealclub://*",
        "outletapp://*",
        "https://*.fashionsale-com.example/*",
        "https://*.fashionsale-es.example/*",
        "https://*.fashionsale-it.example/*",
        "https://*.dealclub-com.example/*",
        "https://*.dealclub-fr.example/*",
        "https://*.dealclub-de.example/*",
        "https://*.dealclub-es.example/*",
        "https://*.dealclub-it.example/*",
        "https://*.dealclub-uk.example/*",
        "https://*.dealclub-at.example/*",
        "https://*.dealclub-be.example/*",
        "https://*.dealclub-nl.example/*",
        "https://play.google.com/store/apps/details?id=com.example.dealclub",
        "https://play.google.com/store/apps/details?id=com.example.fashionsale",
        "https://play.google.com/store/apps/details?id=com.example.fashionsale.it",
        "https://play.google.com/store/apps/details?id=com.example.outlet",
    )
}
