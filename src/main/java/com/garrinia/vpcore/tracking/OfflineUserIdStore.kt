/*
 * Keeps an offline user identifier in the private VP_USER shared preferences, creating a random
 * UUID the first time one is requested and reusing it afterwards.
 */
package com.garrinia.vpcore.tracking

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class OfflineUserIdStore(val context: Context) {

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE)

    var offlineUuid: String?
        get() = preferences.getString(USER_UUID_KEY, null)
        set(value) {
            preferences.edit().putString(USER_UUID_KEY, value).apply()
        }

    /**
     * A new UUID is created and saved only when none is stored, so setting offlineUuid to null
     * makes the next call generate a fresh one.
     */
    fun getOrCreateUuid(): String {
        var uuid = offlineUuid
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            offlineUuid = uuid
        }
        return uuid
    }

    companion object {
        private const val USER_UUID_KEY = "PREFERENCE_USER_OFFLINE_UUID"
        private const val USER_PREFS_NAME = "VP_USER"
    }
}
