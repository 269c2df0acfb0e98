/*
 * Persists one Long under a fixed key in private shared preferences; with nothing stored, reading
 * returns the current time in milliseconds, recomputed on each read.
 */
package com.garrinia.vpcore.validation

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

class DateLagStorage(context: Context) {

    private val key = "PREF_DATELAG"

    private val preferences: SharedPreferences =
        context.getSharedPreferences("VP_APPLICATIONDATA", Context.MODE_PRIVATE)

    var dateLag: Long
        get() {
            return preferences.getLong(key, Date().time)
        }
        set(dateLag) {
            // apply() writes asynchronously, but the new value is visible to the next read from
            // these preferences.
            preferences.edit()
                .putLong(key, dateLag)
                .apply()
        }
}
