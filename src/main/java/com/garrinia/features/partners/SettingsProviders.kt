/*
 * Supplies a default Gson instance and the app's default shared preferences, which are the
 * dependencies of the cache classes.
 */
package com.garrinia.features.partners

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson

object SettingsProviders {

    fun provideGson(): Gson = Gson()

    fun provideSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }
}
