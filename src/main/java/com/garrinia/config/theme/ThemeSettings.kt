/*
 * Reads the user's dark-theme choice from the app's default shared preferences.
 */
package com.garrinia.config.theme

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.garrinia.config.R

class ThemeSettings(private val context: Context) {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The key comes from a string resource; if the preference was never set, the result is false.
     */
    fun isDarkThemeEnabled() = preferences.getBoolean(
        context.getString(R.string.pref_dark_theme),
        false
    )
}
