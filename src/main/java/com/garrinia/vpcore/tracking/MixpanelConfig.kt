/*
 * Keeps the Mixpanel base URL in the private VP_TRACKING shared preferences, reading them on each
 * access, so a value saved by setMixpanelBaseUrl is returned by later reads and the built-in
 * default is returned until one is saved.
 */
package com.garrinia.vpcore.tracking

import android.content.Context
import android.content.SharedPreferences

class MixpanelConfig(val context: Context) {
    private val baseUrlKey = "PREFERENCE_KEY_MIXPANEL_BASE_URL"

    private val prefsName = "VP_TRACKING"

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    val mixpanelBaseUrl: String?
        get() = preferences.getString(baseUrlKey, "https://data.services.example/frontservices")

    fun setMixpanelBaseUrl(baseUrl: String) {
        preferences.edit().putString(baseUrlKey, baseUrl).apply()
    }
}
